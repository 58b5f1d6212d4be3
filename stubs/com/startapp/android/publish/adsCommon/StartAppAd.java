/*
 * showAd logs under the StartAppAd tag and returns false.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp SDK's full-screen ad. A request is logged and never loads, so
 * nothing is shown.
 */
public class StartAppAd {

    public StartAppAd(Context context) {
    }

    /** Returns whether an ad was shown: never, here. */
    public boolean showAd() {
        Log.i("StartAppAd", "full-screen ad requested (stand-in: none loads)");
        return false;
    }
}
