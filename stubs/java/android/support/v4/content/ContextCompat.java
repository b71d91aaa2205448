/*
 * Stand-in for the Android support library's ContextCompat: only getColor.
 */
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        // Needs API 23; unlike the library, no pre-23 fallback.
        return context.getColor(id);
    }
}
