/*
 * Wraps Android's Log so debug and error lines go out only when IS_PROD_ENV is false; while it is
 * true, every call does nothing. The one-argument forms use the "HBD-Log:" tag.
 */
package com.zaldavik.happybirthdayapp.Utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "HBD-Log:";

    //True for Production Server
    private static boolean IS_PROD_ENV           = true;
    public static void logDebug(String tag,String log)
    {
        if(!IS_PROD_ENV)
        {
            Log.d(tag,log);
        }
    }
    public static void logError(String tag,String log)
    {
        if(!IS_PROD_ENV)
        {
            Log.e(tag,log);
        }
    }

    public static void logDebug(String log)
    {
        logDebug(TAG,log);
    }

    public static void logError(String log)
    {
        logError(TAG,log);
    }
}
