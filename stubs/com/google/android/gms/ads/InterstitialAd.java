/*
 * Loading logs and reports failure to the listener; show() does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' interstitial. A load request is logged and fails with "no fill"
 * (3), so isLoaded() stays false and nothing is shown.
 */
public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i("InterstitialAd", "interstitial requested for " + adUnitId + " (stand-in: none loads)");
        if (adListener != null) {
            adListener.onAdFailedToLoad(3);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
