/*
 * Stand-in for a Glide bitmap transformation (obfuscated as load.d.a.g). The stand-in shows bitmaps as they
 * come and leaves scaling to the ImageView.
 */
package com.bumptech.glide.load.d.a;

public class g {
}
