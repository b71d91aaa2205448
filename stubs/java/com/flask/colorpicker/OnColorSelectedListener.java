// Small stand-in for the colour-picker library's OnColorSelectedListener, which can't be had here.
package com.flask.colorpicker;

/** Told of each colour selected on the picker view. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
