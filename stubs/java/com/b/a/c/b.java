// Small stand-in for the colour-picker library's alpha slider (com.b.a.c.b), which can't be had
// here. The app never turns it on.
package com.b.a.c;

import android.content.Context;
import android.view.View;

/** Alpha slider: shows its colour. */
public class b extends View {
    public b(Context context) {
        super(context);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
