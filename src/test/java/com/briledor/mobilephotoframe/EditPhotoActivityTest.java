/*
 * Robolectric tests of the photo editor, each opened by openEditor on a 40 by 30 photo of one
 * colour written where the crop result would be. They check that the frame strip swaps frames and
 * the opacity bar sets alpha, and that the effects strip previews and applies colour matrices.
 * They check that flip and rotate step the photo view. They check that save writes a PNG whose
 * pixels show frame, photo and sticker and then opens the save screen, and that an unwritable
 * folder gives a failure toast.
 */
package com.briledor.mobilephotoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class EditPhotoActivityTest {
    /**
     * Expected ARGB pixels. The save test samples points it expects to show the photo, the fifth
     * frame and the first sticker.
     */
    static final int PHOTO = 0xFF43A047, FIFTH_FRAME = 0xFF7B1FA2, FIRST_STICKER = 0xFFF57C00;
    EditPhotoActivityfffff editor;

    /** Opens the editor as the main screen does after a crop, on a plain green photo. */
    static EditPhotoActivityfffff openEditor() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "SampleCropImage");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PHOTO);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivityfffff.photoUri = Uri.fromFile(photo);
        MainActivityfffff.croppedBitmap = bitmap;
        // Clearing these keeps a sticker chosen in an earlier test from carrying into this one.
        EditPhotoActivityfffff.selectedSticker = null;
        EditPhotoActivityfffff.selectedTextSticker = null;
        EditPhotoActivityfffff editor = Robolectric.buildActivity(EditPhotoActivityfffff.class).setup().get();
        // Runs work the editor posted during setup, so strips and images are in place before a
        // test looks at them.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Before
    public void setUp() throws Exception {
        MoreAppsTest.setOffline();
        editor = openEditor();
    }

    static Bitmap shown(ImageView view) {
        // Throws ClassCastException unless the view was given a bitmap.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static float[] colourMatrix(ImageView view) {
        // getColorMatrix copies the filter's values into this matrix; getArray then gives its 20
        // values, 4 rows of 5.
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    @Test
    public void framesStripAndOpacity() {
        // The editor opens on index 4, the fifth frame.
        assertSame(editor.frames.get(4), shown(EditPhotoActivityfffff.frameImage));
        RecyclerView strip = editor.findViewById(R.id.rv_frames);
        // Every frame has a laid-out child, so any index can be clicked.
        assertEquals(editor.frames.size(), strip.getChildCount());
        strip.getChildAt(1).performClick();
        assertSame(editor.frames.get(1), shown(EditPhotoActivityfffff.frameImage));
        strip.getChildAt(3).performClick();
        assertSame(editor.frames.get(3), shown(EditPhotoActivityfffff.frameImage));

        ((SeekBar) editor.findViewById(R.id.sk_opicity)).setProgress(4);
        // This pins a single point of the mapping: progress 4 gives image alpha 100.
        assertEquals(100, EditPhotoActivityfffff.frameImage.getImageAlpha());
    }

    @Test
    public void effectsStripPreviewsAndAppliesColourFilters() {
        editor.findViewById(R.id.btn_effect).performClick();
        RecyclerView strip = editor.findViewById(R.id.rv_filter);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.rv_frames).getVisibility());
        // The strip has 18 entries. Entry 16 shows the sepia matrix on its own thumbnail before
        // any click, and clicking entry 1 afterwards leaves exactly the greyscale matrix, so a new
        // effect replaces the old one.
        assertEquals(18, strip.getChildCount());
        float[] sepia = colourMatrix(ColorFilters.applySepia(new ImageView(editor)));
        float[] grey = colourMatrix(ColorFilters.applyGrayscale(new ImageView(editor)));
        // A delta of 0 demands exactly the values ColorFilters produces.
        assertArrayEquals(sepia, colourMatrix((ImageView) strip.getChildAt(16)), 0f);

        strip.getChildAt(16).performClick();
        assertArrayEquals(sepia, colourMatrix(EditPhotoActivityfffff.photoImage), 0f);
        strip.getChildAt(1).performClick();
        assertArrayEquals(grey, colourMatrix(EditPhotoActivityfffff.photoImage), 0f);
    }

    @Test
    public void flipMirrorsAndRotateTurnsByQuarters() {
        View flip = editor.findViewById(R.id.btn_flip);
        flip.performClick();
        // Each flip click negates scaleX, giving -1 and then 1 again.
        assertEquals(-1f, EditPhotoActivityfffff.photoImage.getScaleX(), 0f);
        flip.performClick();
        assertEquals(1f, EditPhotoActivityfffff.photoImage.getScaleX(), 0f);
        View rotate = editor.findViewById(R.id.btn_rotate);
        rotate.performClick();
        // Each rotate click adds 90 degrees.
        assertEquals(90f, EditPhotoActivityfffff.photoImage.getRotation(), 0f);
        rotate.performClick();
        assertEquals(180f, EditPhotoActivityfffff.photoImage.getRotation(), 0f);
    }

    @Test
    public void saveWritesPictureAndOpensSaveScreen() {
        editor.findViewById(R.id.btn_sticker).performClick();
        ((RecyclerView) editor.findViewById(R.id.rv_stickers)).getChildAt(0).findViewById(R.id.thumb).performClick();
        // Idling lets the sticker placed by the click settle before saving.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Mobile Photo Frame");
        // The folder must hold exactly one file, named by digits only.
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d+\\.png"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        int w = picture.getWidth(), h = picture.getHeight();
        // Sample points lie on the middle row. For a picture 1000 wide they are x = 25 near the
        // left edge, 200, and 500 at the centre.
        assertEquals(FIFTH_FRAME, picture.getPixel(w / 40, h / 2));
        assertEquals(PHOTO, picture.getPixel(w / 5, h / 2));
        assertEquals(FIRST_STICKER, picture.getPixel(w / 2, h / 2));

        Intent open = shadowOf(editor).getNextStartedActivity();
        // The save screen receives the saved File as a serializable extra and shows the editor's
        // static savedBitmap object itself.
        assertEquals(saved[0], open.getSerializableExtra("image"));
        saveImageActivityfffffff save = Robolectric.buildActivity(saveImageActivityfffffff.class, open).setup().get();
        assertSame(EditPhotoActivityfffff.savedBitmap, shown(save.saveImageButton));
        save.homeButton.performClick();
        // Home and system back both start the main screen; the screen's own back button only
        // finishes it.
        assertEquals(MainActivityfffff.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        save.onBackPressed();
        assertEquals(MainActivityfffff.class.getName(), shadowOf(save).getNextStartedActivity().getComponent().getClassName());
        save.backButton.performClick();
        assertTrue(save.isFinishing());

        editor.findViewById(R.id.btn_back).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveThatCannotWriteSaysNotSaved() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Mobile Photo Frame");
        assertTrue(folder.createNewFile()); // a plain file where the folder should be takes no image
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        // A failed write starts no screen.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
