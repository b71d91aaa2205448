// Small stand-in for the photo-filters library's ThumbnailItem (com.zomato:androidphotofilters,
// not served; the real library runs native code).
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * One entry of the filter strip: its name, its thumbnail and its filter.
 */
public class ThumbnailItem {
    public String filterName;
    public Bitmap image;
    public Filter filter;
}
