/*
 * Stand-in for the Android support library's ActivityCompat: only requestPermissions.
 */
package android.support.v4.app;

import android.app.Activity;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23; unlike the library, no pre-23 fallback.
        activity.requestPermissions(permissions, requestCode);
    }
}
