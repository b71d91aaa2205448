// Small stand-in for the photo-filters library's Filter (com.zomato:androidphotofilters, not
// served; the real library runs native code). Brightness, contrast and saturation adjustments.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter: a list of adjustments applied in order to every pixel of a mutable bitmap.
 */
public class Filter {
    private static final int BRIGHTNESS = 0, CONTRAST = 1, SATURATION = 2;
    private final List<float[]> steps = new ArrayList<>();

    /** Adds the value to each colour channel. */
    public Filter brightness(int value) {
        steps.add(new float[]{BRIGHTNESS, value});
        return this;
    }

    /** Scales each channel's distance from 128 by the factor (1 = unchanged). */
    public Filter contrast(float factor) {
        steps.add(new float[]{CONTRAST, factor});
        return this;
    }

    /** Mixes each pixel with its grey by the factor (0 = grey, 1 = unchanged). */
    public Filter saturation(float factor) {
        steps.add(new float[]{SATURATION, factor});
        return this;
    }

    /** Processes the bitmap in place and returns it; it must be mutable. */
    public Bitmap processFilter(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (float[] s : steps) {
            for (int i = 0; i < px.length; i++) {
                int p = px[i];
                float[] c = {(p >> 16) & 255, (p >> 8) & 255, p & 255};
                float grey = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
                for (int k = 0; k < 3; k++) {
                    float v = s[0] == BRIGHTNESS ? c[k] + s[1]
                            : s[0] == CONTRAST ? (c[k] - 128) * s[1] + 128
                            : grey + (c[k] - grey) * s[1];
                    c[k] = Math.max(0, Math.min(255, Math.round(v)));
                }
                px[i] = (p & 0xFF000000) | ((int) c[0] << 16) | ((int) c[1] << 8) | (int) c[2];
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
