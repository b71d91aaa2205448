/*
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt). It never loads an ad:
 * isLoaded() is always false, so callers take their own no-ad branch.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows the ad; with none loaded there is nothing to show. */
    public void show() {
    }
}
