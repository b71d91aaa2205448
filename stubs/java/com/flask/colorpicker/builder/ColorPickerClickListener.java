// Small stand-in for the colour-picker library's ColorPickerClickListener, which can't be had
// here.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Receives the colour chosen in the dialog, with all the picker's colours. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
