// Small stand-in for the colour-picker library's lightness slider (com.b.a.c.c), which can't be
// had here. The app never turns it on.
package com.b.a.c;

import android.content.Context;
import android.view.View;

/** Lightness slider: shows its colour. */
public class c extends View {
    public c(Context context) {
        super(context);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
