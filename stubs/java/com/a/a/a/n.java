/*
 * Shim for Volley's toolbox Volley under its obfuscated name n: a(Context) makes a real request queue.
 */
package com.a.a.a;

import android.content.Context;

import com.a.a.o;
import com.android.volley.toolbox.Volley;

public final class n {
    public static o a(Context context) {
        return new o(Volley.newRequestQueue(context));
    }
}
