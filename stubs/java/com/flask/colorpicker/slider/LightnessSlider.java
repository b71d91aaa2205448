// Small stand-in for the colour-picker library's LightnessSlider, which can't be had here. The
// app never turns it on.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.view.View;

/** Lightness slider: shows its colour. */
public class LightnessSlider extends View {
    public LightnessSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        // Only a background colour here, no slider.
        setBackgroundColor(color);
    }
}
