// Small stand-in for the photo-filters library's ThumbnailItem (com.zomato:androidphotofilters,
// not served; the real library runs native code).
package com.zomato.photofilters.b;

import android.graphics.Bitmap;

/**
 * One entry of the filter strip: its name, its thumbnail and its filter.
 */
public class a_2 {
    public String a;
    public Bitmap b;
    public com.zomato.photofilters.imageprocessors.a_2 c;
}
