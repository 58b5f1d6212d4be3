/*
 * Wraps one ad object made from the activity. showFullScreenAd only reads the shared counter and
 * never changes it: values 0 and 3 ask for an ad, 1 and 2 do not.
 */
package com.zaldavik.happybirthdayapp.Utils;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.zaldavik.happybirthdayapp.MessageClasses.GlobalApp;

/**
 * Full-screen ads through the StartApp SDK.
 */
public class StartAppAdUtils {

    private final StartAppAd startAppAd;

    public StartAppAdUtils(Activity activity) {
        startAppAd = new StartAppAd(activity);
    }

    /**
     * Asks for a full-screen ad when GlobalApp.AdDisplayCounter is a multiple of 3, the rule that
     * DesignMessage.loadFullScreenAd applies to the same counter.
     */
    public void showFullScreenAd() {
        if (GlobalApp.AdDisplayCounter % 3 == 0) {
            startAppAd.showAd();
        }
    }
}
