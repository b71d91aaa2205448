// Small stand-in for the colour-picker library's AlphaSlider, which can't be had here. The app
// never turns it on.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.view.View;

/** Alpha slider: shows its colour. */
public class AlphaSlider extends View {
    public AlphaSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        // Only a background colour here, no slider.
        setBackgroundColor(color);
    }
}
