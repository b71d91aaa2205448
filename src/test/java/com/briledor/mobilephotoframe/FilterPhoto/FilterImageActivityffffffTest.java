/*
 * Robolectric tests of the filter screen on a 4 by 4 photo of one colour, rgb(200, 100, 50). The
 * first test opens the screen from the editor's filter button and walks the thumbnails and bars,
 * checking the top-left preview pixel against hand-traced numbers. The second pins the filter
 * library's arithmetic on one-pixel bitmaps. Because the photo is one colour, any thumbnail pixel
 * equals what the same filter gives on the photo.
 */
package com.briledor.mobilephotoframe.FilterPhoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briledor.mobilephotoframe.EditPhotoActivityfffff;
import com.briledor.mobilephotoframe.MainActivityfffff;
import com.briledor.mobilephotoframe.R;
import com.zomato.photofilters.imageprocessors.Filter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterImageActivityffffffTest {
    private static final int PHOTO = Color.rgb(200, 100, 50);

    @Before
    public void setUp() {
        MainActivityfffff.photoUri = null;
        MainActivityfffff.croppedBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        MainActivityfffff.croppedBitmap.eraseColor(PHOTO);
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static int pixel(ImageView view) {
        return shown(view).getPixel(0, 0);
    }

    @Test
    public void editorOpensFilterScreenWhoseFiltersAndBarsReachTheEditorPhoto() {
        EditPhotoActivityfffff editor = Robolectric.buildActivity(EditPhotoActivityfffff.class).setup().get();
        editor.findViewById(R.id.btn_filter).performClick();
        // The filter screen is built from the intent the editor started.
        FilterImageActivityffffff a = Robolectric.buildActivity(FilterImageActivityffffff.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ViewGroup list = a.findViewById(R.id.recycler_view);
        String[] names = {"Normal", "Bright", "Vivid", "Mono", "Fade"};
        assertEquals(names.length, list.getChildCount());
        int selected = a.getColor(R.color.filter_label_selected);
        for (int i = 0; i < names.length; i++) {
            ImageView thumb = list.getChildAt(i).findViewById(R.id.thumbnail);
            // Each click must show that filter's result in the preview and mark its label with the
            // selected colour.
            thumb.performClick();
            TextView name = list.getChildAt(i).findViewById(R.id.filter_name);
            assertEquals(names[i], name.getText().toString());
            assertEquals(selected, name.getCurrentTextColor());
            assertEquals(pixel(thumb), pixel(a.imagePreview));
        }
        TextView normal = list.getChildAt(0).findViewById(R.id.filter_name);
        // The last click was on Fade, so Normal's label is back to the normal colour: only the
        // chosen label is marked.
        assertEquals(a.getColor(R.color.filter_label_normal), normal.getCurrentTextColor());
        assertNotEquals(pixel((ImageView) list.getChildAt(0).findViewById(R.id.thumbnail)),
                pixel((ImageView) list.getChildAt(3).findViewById(R.id.thumbnail)));

        list.getChildAt(0).findViewById(R.id.thumbnail).performClick();
        assertEquals(PHOTO, pixel(a.imagePreview));
        a.brightnessSeekBar.setProgress(130);
        // Brightness is 130 - 100 = +30, so 200, 100, 50 become 230, 130, 80.
        assertEquals(Color.rgb(230, 130, 80), pixel(a.imagePreview));
        a.contrastSeekBar.setProgress(10);
        // Contrast (10 + 10) / 10 = 2 doubles each channel's distance from mid-grey and clamps.
        // 230 goes past 255 and is clamped, 130 gives 132 and 80 gives 32.
        assertEquals(Color.rgb(255, 132, 32), pixel(a.imagePreview));
        a.saturationSeekBar.setProgress(0);
        // Saturation 0 leaves a single grey level from the weighted channels, here 157.
        assertEquals(Color.rgb(157, 157, 157), pixel(a.imagePreview));

        list.getChildAt(3).findViewById(R.id.thumbnail).performClick();
        // Choosing a thumbnail resets the bars to their neutral positions 100, 0 and 10, so Mono
        // alone gives grey 124.
        assertArrayEquals(new int[]{100, 0, 10}, new int[]{a.brightnessSeekBar.getProgress(),
                a.contrastSeekBar.getProgress(), a.saturationSeekBar.getProgress()});
        assertEquals(Color.rgb(124, 124, 124), pixel(a.imagePreview));
        a.brightnessSeekBar.setProgress(150);
        a.findViewById(R.id.iv_done).performClick();
        assertSame(a.finalBitmap, shown(EditPhotoActivityfffff.photoImage));
        // Brightness 150 adds 50 to Mono's 124, giving 174.
        assertEquals(Color.rgb(174, 174, 174), a.finalBitmap.getPixel(0, 0));
        assertTrue(a.isFinishing());
    }

    private static int apply(Filter filter, int color) {
        Bitmap b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // processFilter returns the bitmap it was given, changed in place.
        assertSame(b, filter.processFilter(b));
        return b.getPixel(0, 0);
    }

    @Test
    public void adjustmentsClampContrastAroundMidGreyAndDesaturateToLuma() {
        // Channels clamp: 50 - 100 gives 0, and 250 + 100 gives 255.
        assertEquals(Color.rgb(0, 50, 150), apply(new Filter().brightness(-100), Color.rgb(50, 150, 250)));
        assertEquals(Color.rgb(150, 250, 255), apply(new Filter().brightness(100), Color.rgb(50, 150, 250)));
        // Factor 0.5 halves the distance from mid-grey: 0 gives 64, 128 stays, and 255 gives 192.
        assertEquals(Color.rgb(64, 128, 192), apply(new Filter().contrast(0.5f), Color.rgb(0, 128, 255)));
        assertEquals(Color.rgb(124, 124, 124), apply(new Filter().saturation(0), PHOTO));
        assertEquals(PHOTO, apply(new Filter().saturation(1), PHOTO));
        // Brightness leaves alpha unchanged.
        assertEquals(128, Color.alpha(apply(new Filter().brightness(100), Color.argb(128, 0, 0, 0))));
        // in order: brightness to 150, then contrast (the other way round gives 100)
        assertEquals(Color.rgb(194, 194, 194), apply(new Filter().brightness(100).contrast(3), Color.rgb(50, 50, 50)));
    }
}
