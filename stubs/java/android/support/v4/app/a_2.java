/*
 * Stand-in for the Android support library's ActivityCompat (obfuscated as a_2): a(Activity, String[])
 * asks for the permissions again, under the request code 100 that MainActivityfffff handles.
 */
package android.support.v4.app;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static void a(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 100);
    }
}
