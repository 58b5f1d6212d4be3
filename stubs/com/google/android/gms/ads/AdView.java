/*
 * loadAd only logs, and the listener is dropped.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner view. A load request is logged and no ad ever loads, so
 * the listener never hears onAdLoaded and the app keeps the banner hidden.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "banner requested (stand-in: none loads)");
    }

    /** Nothing loads, so the listener is never called. */
    public void setAdListener(AdListener listener) {
    }
}
