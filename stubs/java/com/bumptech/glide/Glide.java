/*
 * Stand-in for Glide, the image loading library (its served builds need Google-only libraries): with()
 * gives the same request manager as c_2.a().
 */
package com.bumptech.glide;

import android.app.Activity;

public final class Glide {
    public static RequestManager with(Activity activity) {
        return c_2.a(activity);
    }
}
