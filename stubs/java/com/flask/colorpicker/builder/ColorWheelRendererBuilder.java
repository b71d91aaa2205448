// Small stand-in for the colour-picker library's ColorWheelRendererBuilder, which can't be had
// here.
package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

/** Gives the renderer for a wheel type; the stand-in has one kind of wheel. */
public class ColorWheelRendererBuilder {
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE wheelType) {
        // The wheel type is ignored.
        return new ColorWheelRenderer();
    }
}
