/*
 * Stand-in for the Android support library's AlertDialog Builder, built on android.app.AlertDialog.
 */
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
