/*
 * Shim for Volley's Response under its obfuscated name p: b is the listener, a_2 the error listener.
 * The requests themselves run on the real Volley (com.android.volley).
 */
package com.a.a;

public final class p {
    public interface b {
        void a(Object response);
    }

    public interface a_2 {
        void a(u error);
    }
}
