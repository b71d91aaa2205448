/*
 * Shim for Volley's RequestQueue under its obfuscated name o: a(k) hands the request to the real queue.
 */
package com.a.a;

import com.android.volley.RequestQueue;

public final class o {
    private final RequestQueue queue;

    public o(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(com.a.a.a.k request) {
        queue.add(request);
    }
}
