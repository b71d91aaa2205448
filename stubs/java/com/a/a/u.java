/*
 * Shim for Volley's VolleyError under its obfuscated name u.
 */
package com.a.a;

import com.android.volley.VolleyError;

public class u extends VolleyError {
    public u(VolleyError cause) {
        super(cause);
    }
}
