// Small stand-in for the colour-picker library's dialog builder (com.b.a.a.b), which can't be had
// here: the fields and helpers the text screen uses. It has no anonymous classes, as b$1 is taken.
package com.b.a.a;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.b.a.c_2;

/** Holds the dialog builder, its content (a container with the picker view) and the options. */
public class b {
    public android.support.v7.app.b.a_2 a;
    public LinearLayout b;
    public c_2 c;
    public com.b.a.c.c d_3;
    public com.b.a.c.b e;
    public EditText f;
    public LinearLayout g;
    /** Optional rows: lightness slider, alpha slider, hex field, preview; all off. */
    public boolean h, i, j, k;
    /** How many colours the preview row shows. */
    public int l = 1;
    /** Initial colours, one per slot; null means unset. */
    public Integer[] m = new Integer[5];

    public b(Context context) {
        this.a = new android.support.v7.app.b.a_2(context);
        this.b = new LinearLayout(context);
        this.b.setOrientation(LinearLayout.VERTICAL);
        this.c = new c_2(context);
        this.b.addView(this.c, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        this.a.a.w = this.b;
    }

    /** Index of the selected colour: the last non-null entry, 0 when there is none. */
    public static int a(Integer[] colors) {
        int index = 0;
        for (int n = 0; n < colors.length; n++) {
            if (colors[n] != null) {
                index = n;
            }
        }
        return index;
    }

    /** The selected colour, or -1 (white) when there is none. */
    public static int b(Integer[] colors) {
        Integer color = colors[a(colors)];
        return color == null ? -1 : color;
    }

    /** A dimension resource in pixels. */
    public static int a(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
