/*
 * Stand-in for Glide's request options (obfuscated as f.a_2): w marks options that must be copied before
 * a change, i_2 is the placeholder resource, h_3 the placeholder drawable, b_3 the set-fields flags.
 */
package com.bumptech.glide.f;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.d.a.g;
import com.bumptech.glide.load.d.a.j;

public class a_2 implements Cloneable {
    public boolean w;
    public int i_2;
    public Drawable h_3;
    public int b_3;

    /** A changeable copy. */
    public a_2 a() {
        try {
            a_2 copy = (a_2) clone();
            copy.w = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the disk cache strategy; the stand-in caches nothing. */
    public a_2 a(j strategy) {
        return this;
    }

    /** Sets the transformation; the stand-in leaves scaling to the ImageView. */
    public a_2 a(g transformation, boolean required) {
        return this;
    }

    /** The options as they stand. */
    public a_2 e() {
        return this;
    }
}
