/*
 * Stand-in for Glide's disk cache strategy (obfuscated as load.d.a.j); the stand-in caches nothing.
 */
package com.bumptech.glide.load.d.a;

public final class j {
    public static final j b = new j();
}
