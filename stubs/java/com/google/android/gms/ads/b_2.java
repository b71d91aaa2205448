/*
 * Stand-in for Google Mobile Ads' AdListener (obfuscated as b_2). The stand-in never calls it.
 */
package com.google.android.gms.ads;

public abstract class b_2 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void a(int errorCode) {
    }

    public void e() {
    }
}
