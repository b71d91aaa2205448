// Small stand-in for the colour-picker library's OK listener (com.b.a.a.b$1), which can't be had
// here.
package com.b.a.a;

import android.content.DialogInterface;

/** The colour dialog's OK button: hands the picker view's selected colour to the listener. */
public class b$1 implements DialogInterface.OnClickListener {
    final b builder;
    final a_2 listener;

    public b$1(b builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.listener.a(this.builder.c.a[this.builder.c.b_3]);
    }
}
