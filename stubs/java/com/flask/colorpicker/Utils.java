// Small stand-in for the colour-picker library's Utils (colour as text), which can't be had here.
package com.flask.colorpicker;

/** Colour as hex text. */
public class Utils {
    /** "#AARRGGBB" with alpha, "#RRGGBB" without. */
    public static String getHexString(int color, boolean showAlpha) {
        return showAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
