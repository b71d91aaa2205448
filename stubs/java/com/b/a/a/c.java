// Small stand-in for the colour-picker library's renderer factory (com.b.a.a.c), which can't be
// had here.
package com.b.a.a;

import com.b.a.c_2;

/** Gives the renderer for a wheel type; the stand-in has one kind of wheel. */
public class c {
    public static com.b.a.b.c a(c_2.a_2 type) {
        return new com.b.a.b.c();
    }
}
