/*
 * init logs the app id and does nothing else.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp ad SDK's entry point (the SDK is not served by any registry). It only
 * records that the app initialised it; no ad network is contacted.
 */
public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        Log.i("StartAppSDK", "init " + appId + " (stand-in: no ads are served)");
    }
}
