// Small stand-in for the colour-picker library's listener (com.b.a.a.a_2), which can't be had here.
package com.b.a.a;

/** Receives the colour chosen in the dialog. */
public interface a_2 {
    void a(int color);
}
