/*
 * Tints an ImageView by building a 4x5 color matrix and setting it as the view's
 * ColorMatrixColorFilter. Each output channel is a weighted sum of the input R, G, B and A plus
 * the fifth column as an offset, clamped to 0..255. Every apply method returns the view it was
 * given, so calls can be chained. Every apply method except the desaturate-cool one also
 * overwrites the shared static matrix, so it holds whichever of those matrices ran last.
 */
package com.briledor.mobilephotoframe;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ColorFilters {

    /**
     * Starts as the identity matrix. Rows produce R, G, B and A in that order; the first four
     * columns multiply the input R, G, B and A, and the last adds a constant.
     */
    public static float[] matrix = new float[]{

            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0
    };

    // No filter
    public static ImageView applyNone(ImageView ivimgrg) {

        // With the identity, every channel keeps its own value, which replaces any filter set
        // before.
        matrix = new float[]{

                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        };

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Gray scale
    public static ImageView applyGrayscale(ImageView ivimgrg) {
        // The three weights sum to 1.0, so white stays white; pure red (255, 0, 0) becomes about
        // 54 in all three channels.
        matrix = new float[]{
                .213f, .715f, .072f, 0, 0,
                .213f, .715f, .072f, 0, 0,
                .213f, .715f, .072f, 0, 0,
                0, 0, 0, 1f, 0
        };
        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Desaturate, Cool Tone
    public static ImageView applyDesaturateCool(ImageView ivimgrg) {
        // Builds the matrix through ColorMatrix helpers instead of an array, so the static matrix
        // is left untouched.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);    // Desaturate
        ColorMatrix colorCool = new ColorMatrix();

        colorCool.setScale(1f, 1f, 0.8f, 1.0f);
        // postConcat applies the blue scale after desaturating, so white turns into (255, 255,
        // 204).
        colorMatrix.postConcat(colorCool);

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        return ivimgrg;
    }

    // Dark Tone
    public static ImageView applyMoody(ImageView ivimgrg) {

        // Red is halved and green cut to a fifth. Blue times -1.8 always clamps to 0. Alpha
        // becomes A minus R, so an opaque pixel with full red turns fully transparent.
        matrix = new float[]{
                .5f, 0, 0, 0, 0,
                0, .2f, 0, 0, 0,
                0, 0, -1.8f, 0, 0,
                -1f, 0, 0, 1, 0
        };

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Brighten
    public static ImageView applyBrighten(ImageView ivimgrg) {

        // This is a steep contrast curve: 3.2x - 280.5 maps inputs up to about 87 to 0, maps 128
        // to about 129, and sends anything above about 167 to 255.
        matrix = new float[]{
                3.2f, 0, 0, 0, -280.5f,
                0, 3.2f, 0, 0, -280.5f,
                0, 0, 3.2f, 0, -280.5f,
                0, 0, 0, 1, 0
        };

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Soft Brighten
    public static ImageView applySoftBrighten(ImageView ivimgrg) {

        // 1.5x - 63.75 leaves 127.5 unchanged, sends inputs up to 42.5 to 0, and sends inputs from
        // 212.5 up to 255.
        matrix = new float[]{
                1.5f, 0, 0, 0, -63.75f,
                0, 1.5f, 0, 0, -63.75f,
                0, 0, 1.5f, 0, -63.75f,
                0, 0, 0, 1, 0
        };

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Boost
    public static ImageView applyBoost(ImageView ivimgrg) {

        // Doubles each color, so inputs of 128 and above clamp to 255. It also halves alpha, so an
        // opaque pixel ends at about 128.
        matrix = new float[]{
                2, 0, 0, 0, 0,
                0, 2, 0, 0, 0,
                0, 0, 2, 0, 0,
                0, 0, 0, .5f, 0
        };

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Boost and Darken
    public static ImageView applyBoostDarkOffset(ImageView ivimgrg) {

        // 2x - 25.5 zeroes inputs up to 12.75 and saturates from 140.25 up.
        matrix = new float[]{
                2, 0, 0, 0, -25.5f,
                0, 2, 0, 0, -25.5f,
                0, 0, 2, 0, -25.5f,
                0, 0, 0, 1, 0
        };

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Sepia
    public static ImageView applySepia(ImageView ivimgrg) {

        // Colors ignore the input and become (60, 60, 90). Alpha is 255 minus the grayscale
        // luminance, so white pixels vanish and black ones show the tint fully opaque.
        matrix = new float[]{
                0, 0, 0, 0, 60,
                0, 0, 0, 0, 60,
                0, 0, 0, 0, 90,
                -0.213f, -0.715f, -0.072f, 0, 255
        };

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Cool Shift
    public static ImageView applyCoolShift(ImageView ivimgrg) {

        // Subtracts 60 from red and green and 90 from blue; a channel below its offset clamps to
        // 0.
        matrix = new float[]{
                1f, 0, 0, 0, -60,
                0, 1f, 0, 0, -60,
                0, 0, 1f, 0, -90,
                0, 0, 0, 1f, 0
        };

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Cool With Sepia
    public static ImageView applyCoolSepia(ImageView ivimgrg) {

        // Uses the cool-shift colors with the sepia alpha rule, so brighter pixels are more
        // transparent.
        matrix = new float[]{
                1f, 0, 0, 0, -60,
                0, 1f, 0, 0, -60,
                0, 0, 1f, 0, -90,
                -0.213f, -0.715f, -0.072f, 0, 255
        };

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Blackout
    public static ImageView applyBlackout(ImageView ivimgrg) {

        // All colors become 0 and alpha takes the input red, so red 255 gives opaque black and red
        // 0 gives full transparency.
        matrix = new float[]{
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                1, 0, 0, 0, 0
        };

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Warm

    public static ImageView applyWarm(ImageView ivimgrg) {
        // Scales each channel only, and alpha is scaled too; for an opaque pixel, any alpha factor
        // above 1 clamps back to 255.
        matrix = new float[]{
                1.375f, 0, 0, 0, 0,
                0, 1.390625f, 0, 0, 0,
                0, 0, 1.1640625f, 0, 0,
                0, 0, 0, 1.6796875f, 0
        };
        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Golden
    public static ImageView applyGolden(ImageView ivimgrg) {
        // For example, red 200 times 1.5234375 is about 305, which clamps to 255.
        matrix = new float[]{
                1.5234375f, 0, 0, 0, 0,
                0, 1.203125f, 0, 0, 0,
                0, 0, 1.015625f, 0, 0,
                0, 0, 0, 1.28125f, 0
        };
        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Fade
    public static ImageView applyFade(ImageView ivimgrg) {
        // Blue gains the most and red the least, so a neutral gray of 100 becomes about (104, 137,
        // 150).
        matrix = new float[]{
                1.0390625f, 0, 0, 0, 0,
                0, 1.3671875f, 0, 0, 0,
                0, 0, 1.5f, 0, 0,
                0, 0, 0, 1.4921875f, 0
        };
        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Vintage
    public static ImageView applyVintage(ImageView ivimgrg) {
        // Blue is left as it is while red and green rise by about 56 percent.
        matrix = new float[]{
                1.5625f, 0, 0, 0, 0,
                0, 1.565625f, 0, 0, 0,
                0, 0, 1f, 0, 0,
                0, 0, 0, 1.5234375f, 0
        };
        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Retro

    public static ImageView applyRetro(ImageView ivimgrg) {
        // An alpha factor below 1 brings an opaque pixel down to about 205, so the view turns
        // partly see-through.
        matrix = new float[]{
                .9609375f, 0, 0, 0, 0,
                0, 1.6171875f, 0, 0, 0,
                0, 0, 1.40625f, 0, 0,
                0, 0, 0, .8046875f, 0
        };
        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Teal Tint
    public static ImageView applyTealTint(ImageView ivimgrg) {
        // Red rises while green and blue drop, and opaque alpha falls to about 185.
        matrix = new float[]{
                1.1953125f, 0f, 0f, 0f, 0f,
                0f, 0.671875f, 0f, 0f, 0f,
                0f, 0f, 0.3984375f, 0f, 0f,
                0f, 0f, 0f, 0.7265625f, 0f
        };
        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }

    // Teal Bright
    public static ImageView applyTealBright(ImageView ivimgrg) {

        // Uses the same colors as the teal tint, but its alpha factor above 1 keeps opaque pixels
        // opaque.
        matrix = new float[]{

                1.1953125f, 0f, 0f, 0f, 0f,
                0f, 0.671875f, 0f, 0f, 0f,
                0f, 0f, 0.3984375f, 0f, 0f,
                0f, 0f, 0f, 1.8671875f, 0f
        };

        ivimgrg.setColorFilter(new ColorMatrixColorFilter(matrix));
        return ivimgrg;
    }
}
