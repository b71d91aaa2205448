/*
 * Stand-in for Google Mobile Ads' InterstitialAd (obfuscated as h; an ad service, not rebuilt). It never
 * loads an ad: a.a() ("is loaded") is always false, so callers take their own no-ad branch.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class h {
    public final Ad a = new Ad();

    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
    }

    public void a(b_2 listener) {
    }

    public static final class Ad {
        public boolean a() {
            return false;
        }

        /** Shows the ad; with none loaded there is nothing to show. */
        public void c() {
        }
    }
}
