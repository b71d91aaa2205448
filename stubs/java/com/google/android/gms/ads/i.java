/*
 * Stand-in for Google Mobile Ads' initialiser (obfuscated as i): does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class i {
    public static void a(Context context, String appId) {
    }
}
