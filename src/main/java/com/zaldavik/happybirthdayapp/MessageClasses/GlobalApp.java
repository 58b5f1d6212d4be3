/*
 * Application subclass holding one process-wide static counter that starts at zero.
 */
package com.zaldavik.happybirthdayapp.MessageClasses;

import android.app.Application;

public class GlobalApp extends Application {
    public static int AdDisplayCounter = 0;

    public GlobalApp() {
    }
}
