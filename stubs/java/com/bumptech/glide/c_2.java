/*
 * Stand-in for Glide's entry point under its obfuscated name c_2.
 */
package com.bumptech.glide;

import android.app.Activity;

public final class c_2 {
    public static RequestManager a(Activity activity) {
        return new RequestManager();
    }
}
