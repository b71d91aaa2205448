/*
 * Robolectric tests of the saved-creations gallery and the single-image viewer it opens. Before
 * each test, two images 10 and 20 px wide are written into Pictures/Mobile Photo Frame. Tapping an
 * image in the gallery starts the viewer with the image paths in the intent and finishes the
 * gallery. The viewer then shares, pinch-zooms and deletes, and deleting starts a fresh gallery.
 * pinch feeds synthetic two-finger events straight to the viewer's onTouchEvent.
 */
package com.briledor.mobilephotoframe.MyCreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import com.briledor.mobilephotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    File folder;

    @Before
    public void savedImages() throws Exception {
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Mobile Photo Frame");
        // mkdirs returns false if the folder already exists, so this assertion requires a newly
        // made folder for each test.
        assertTrue(folder.mkdirs());
        for (int i = 1; i <= 2; i++) {
            // Widths of 10 and 20 let the two files be told apart by their decoded size.
            Bitmap bitmap = Bitmap.createBitmap(10 * i, 10, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(new File(folder, i + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    static GridView grid(MyCreationActivityfffffff activity) {
        return activity.findViewById(R.id.saveImageListview);
    }

    /** Two fingers 300 px apart, spread to 400 px (the zoom starts), then to the given span. */
    static void pinch(ViewImageActivityffff viewer, float span) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        // Each entry is the distance between the fingers for one event: first finger down, second
        // finger down 300 px away, a move to 400, then a move to the requested span.
        float[] spans = {300, 300, 400, span};
        // The second action encodes pointer index 1 in the bits above ACTION_POINTER_INDEX_SHIFT,
        // marking which pointer went down.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < 4; i++) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            coords[0].x = 100;
            coords[1].x = 100 + spans[i];
            coords[0].y = coords[1].y = 200;
            // The first event carries one pointer only, because the second finger is not down yet.
            int count = i == 0 ? 1 : 2;
            // Each event is stamped 10 ms after the previous one.
            viewer.onTouchEvent(MotionEvent.obtain(0, 10 * i, actions[i], count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    @Test
    public void gridOpensViewerWhichSharesZoomsAndDeletes() {
        MyCreationActivityfffffff creations = Robolectric.buildActivity(MyCreationActivityfffffff.class).setup().get();
        GridView grid = grid(creations);
        assertEquals(2, grid.getAdapter().getCount());
        ImageView cell = grid.getAdapter().getView(1, null, grid).findViewById(R.id.save_Image);
        assertTrue(cell.getDrawable() instanceof BitmapDrawable);

        // Position 1 is clicked with a null view; the gallery is expected to start the viewer and
        // finish itself.
        grid.performItemClick(null, 1, 1);
        Intent open = shadowOf(creations).getNextStartedActivity();
        assertTrue(creations.isFinishing());
        ViewImageActivityffff viewer = Robolectric.buildActivity(ViewImageActivityffff.class, open).setup().get();
        // The viewer receives the paths as a string array, and index 1 is the tapped image.
        String path = open.getStringArrayExtra("image")[1];
        Bitmap shown = ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap();
        // The shown bitmap must have the decoded file's width.
        assertEquals(BitmapFactory.decodeFile(path).getWidth(), shown.getWidth());

        viewer.shareButton.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(Uri.fromFile(new File(path)), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Spreading from 400 to 800 doubles the span, so the scale is expected to be near 2.
        pinch(viewer, 800);
        assertEquals(2f, viewer.imageView.getScaleX(), 0.05f);
        // A spread 40 times the starting span would give scale 40, but the test expects exactly
        // 10, so the zoom must stop there.
        pinch(viewer, 400 * 40);
        assertEquals(10f, viewer.imageView.getScaleY(), 0f);

        // Deleting removes the file, finishes the viewer and starts the gallery again, which must
        // then list one image.
        viewer.deleteButton.performClick();
        assertFalse(new File(path).exists());
        assertTrue(viewer.isFinishing());
        Intent reopen = shadowOf(viewer).getNextStartedActivity();
        MyCreationActivityfffffff again = Robolectric.buildActivity(MyCreationActivityfffffff.class, reopen).setup().get();
        assertEquals(1, grid(again).getAdapter().getCount());

        again.backButton.performClick();
        assertTrue(again.isFinishing());
        // A second viewer built from the original intent checks that its back button finishes it
        // as well.
        ViewImageActivityffff other = Robolectric.buildActivity(ViewImageActivityffff.class, open).setup().get();
        other.backButton.performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void noFolderShowsNoImages() {
        // Removes the files and then the folder, so the gallery must cope with a missing folder
        // and show an empty grid.
        for (File file : folder.listFiles()) {
            assertTrue(file.delete());
        }
        assertTrue(folder.delete());
        MyCreationActivityfffffff creations = Robolectric.buildActivity(MyCreationActivityfffffff.class).setup().get();
        assertEquals(0, grid(creations).getAdapter().getCount());
    }
}
