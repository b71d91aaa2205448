/*
 * Stand-in for Glide, the image loading library (its served builds need Google-only libraries).
 */
package com.bumptech.glide;

import android.app.Activity;

public final class Glide {
    public static RequestManager with(Activity activity) {
        // The activity's lifecycle is ignored, unlike Glide.
        return new RequestManager();
    }
}
