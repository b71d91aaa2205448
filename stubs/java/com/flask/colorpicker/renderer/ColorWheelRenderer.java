// Small stand-in for the colour-picker library's ColorWheelRenderer, which can't be had here.
package com.flask.colorpicker.renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the wheel's colour circles: a white centre and density - 1 rings around it, each ring
 * running through the hues, with saturation growing outward.
 */
public class ColorWheelRenderer {
    /** Circles of a wheel of the given diameter, each {x, y, radius, hue, saturation}. */
    public List<float[]> circles(float size, int density) {
        List<float[]> circles = new ArrayList<>();
        float half = size / 2;
        float step = half / density;
        for (int ring = 0; ring < density; ring++) {
            float distance = ring * step;
            int count = Math.max(1, (int) (2 * Math.PI * ring));
            for (int n = 0; n < count; n++) {
                double angle = 2 * Math.PI * n / count;
                circles.add(new float[]{half + distance * (float) Math.cos(angle),
                        half + distance * (float) Math.sin(angle), step * 0.45f,
                        360f * n / count, ring / (density - 1f)});
            }
        }
        return circles;
    }
}
