// Small stand-in for the colour-picker library's colour text helper (com.b.a.e), which can't be
// had here.
package com.b.a;

/** Colour as hex text. */
public class e {
    /** "#AARRGGBB" with alpha, "#RRGGBB" without. */
    public static String a(int color, boolean withAlpha) {
        return withAlpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }
}
