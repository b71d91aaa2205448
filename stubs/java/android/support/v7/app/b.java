/*
 * Stand-in for the Android support library's AlertDialog (obfuscated as b) and its Builder a_2, built on
 * android.app.AlertDialog. The builder's field a holds the parameters that callers fill in directly.
 */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b {

    /** The dialog's parameters. */
    public static final class Params {
        public Context a;
        public CharSequence f;
        public CharSequence[] v;
        public DialogInterface.OnClickListener x;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public View w;
    }

    public static class a_2 {
        public final Params a = new Params();

        public a_2(Context context) {
            a.a = context;
        }

        /** Sets the title. */
        public a_2 a(CharSequence title) {
            a.f = title;
            return this;
        }

        /** Creates the dialog from the parameters. */
        public AlertDialog a() {
            AlertDialog.Builder builder = new AlertDialog.Builder(a.a).setTitle(a.f)
                    .setItems(a.v, a.x).setView(a.w);
            if (a.i != null) {
                builder.setPositiveButton(a.i, a.k);
            }
            if (a.l != null) {
                builder.setNegativeButton(a.l, a.n);
            }
            return builder.create();
        }

        /** Creates and shows the dialog. */
        public AlertDialog b() {
            AlertDialog dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
