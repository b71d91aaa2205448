/*
 * Robolectric tests of the photo editor's stickers, text art and photo gestures, all driven by
 * synthetic touch events. setUp clears the static selection and sticker list that
 * EditPhotoActivityfffff keeps between instances, supplies a 40 by 40 cropped bitmap and starts
 * the editor. The helpers add a sticker by clicking a strip button and then a thumbnail, and they
 * work out a sticker's placed size from its bitmap and the canvas size. handles tells whether a
 * sticker is in edit mode by looking for red pixels in the rendered view. The tests cover
 * selection, stacking, dragging, the scale and delete handles, and the photo's drag, pinch, mirror
 * and rotation.
 */
package com.briledor.mobilephotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.briledor.mobilephotoframe.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    EditPhotoActivityfffff activity;
    FrameLayout canvas;
    /**
     * This is 12 dp converted to pixels by the display density, used as a margin when moving one
     * sticker clear of another.
     */
    float r;

    @Before
    public void setUp() {
        // These fields are static, so values from an earlier test would carry over without this
        // reset.
        EditPhotoActivityfffff.selectedSticker = null;
        EditPhotoActivityfffff.selectedTextSticker = null;
        EditPhotoActivityfffff.stickerView.clear();
        MainActivityfffff.photoUri = null;
        // The editor is started with no photoUri and a blank 40 by 40 croppedBitmap.
        MainActivityfffff.croppedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        activity = Robolectric.buildActivity(EditPhotoActivityfffff.class).setup().get();
        // Runs any posted main-thread work before the canvas is looked up and measured.
        idle();
        canvas = activity.findViewById(R.id.fl_canvas);
        r = 12 * activity.getResources().getDisplayMetrics().density;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch event with one finger per x, y pair, sent to the view as a finger would. */
    static boolean touch(View v, int action, float... xy) {
        // Coordinates come in x, y pairs, so an odd trailing value is ignored; each pointer id
        // equals its index.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
            pc[i].pressure = 1;
        }
        // dispatchTouchEvent goes through the view's normal routing, so children and listeners see
        // the event; the result tells whether anything consumed it.
        return v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    void tap(float x, float y) {
        touch(canvas, MotionEvent.ACTION_DOWN, x, y);
        touch(canvas, MotionEvent.ACTION_UP, x, y);
    }

    void drag(float x, float y, float toX, float toY) {
        touch(canvas, MotionEvent.ACTION_DOWN, x, y);
        touch(canvas, MotionEvent.ACTION_MOVE, toX, toY);
        touch(canvas, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Half width and height of a bitmap as the sticker places it on the canvas. */
    float[] half(Bitmap b) {
        // The scale s is the smaller of the width and height ratios, capped at 1, so a bitmap is
        // only ever shrunk to fit. For a 600 by 300 bitmap on a 480 by 800 canvas, s is 0.8 and
        // the half sizes are 240 and 120.
        float s = Math.min(1, Math.min((float) canvas.getWidth() / b.getWidth(), (float) canvas.getHeight() / b.getHeight()));
        return new float[]{s * b.getWidth() / 2, s * b.getHeight() / 2};
    }

    /**
     * Clicks the button that opens the strip, then the thumbnail of the given item, and returns
     * the last canvas child, which is the sticker just added.
     */
    StickerView add(int button, int strip, int item) {
        activity.findViewById(button).performClick();
        ViewGroup list = activity.findViewById(strip);
        list.getChildAt(item).findViewById(R.id.thumb).performClick();
        idle();
        return (StickerView) canvas.getChildAt(canvas.getChildCount() - 1);
    }

    /** Edit mode shows the red delete handle. */
    static boolean handles(View v) {
        // Renders the view into an offscreen bitmap and scans every pixel for pure red.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return Arrays.stream(px).anyMatch(c -> c == Color.RED);
    }

    @Test
    public void stickersAreAddedSelectedDraggedScaledAndDeleted() {
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        // These are the half sizes of the first sticker and first sparkle bitmaps, which are
        // expected to land centred on the canvas.
        float[] ha = half(activity.stickers.get(0)), hb = half(activity.sparkles.get(0));
        StickerView a = add(R.id.btn_sticker, R.id.rv_stickers, 0);
        // A newly added sticker becomes the selection and shows its handles; adding the second one
        // takes the handles away from the first.
        assertSame(a, EditPhotoActivityfffff.selectedSticker);
        assertTrue(handles(a));
        StickerView b = add(R.id.btn_sticker_sparkle, R.id.rv_stickers, 0);
        assertEquals(2, canvas.getChildCount());
        assertSame(b, EditPhotoActivityfffff.selectedSticker);
        assertFalse(handles(a));

        // b is dragged down off a; a touch at the centre then reaches a below it.
        float by = cy + ha[1] + hb[1] + 2 * r;
        // The drag distance is the sum of both half heights plus two margins of r, so b's bounds
        // end up clear of a.
        drag(cx, cy, cx, by);
        tap(cx, cy);
        assertSame(a, EditPhotoActivityfffff.selectedSticker);
        assertTrue(handles(a));
        assertFalse(handles(b));

        // The scale handle grows a by half, so its delete handle moves out to 1.5 times.
        drag(cx + ha[0], cy + ha[1], cx + 1.5f * ha[0], cy + 1.5f * ha[1]);
        // The delete handle is at the top-left corner, which after scaling sits 1.5 half sizes up
        // and left of the centre.
        tap(cx - 1.5f * ha[0], cy - 1.5f * ha[1]);
        assertEquals(-1, canvas.indexOfChild(a));
        assertEquals(1, canvas.getChildCount());

        // A tap on b selects it again, and a tap at 1,1, away from every sticker, clears the
        // selection.
        tap(cx, by);
        assertTrue(handles(b));
        tap(1, 1);
        assertFalse(handles(b));
    }

    @Test
    public void textArtIsSelectedBroughtToTopAndDeleted() {
        float cx = canvas.getWidth() / 2f, cy = canvas.getHeight() / 2f;
        // Both text bitmaps are measured so that b can be moved clear of a.
        float[] ha = half(activity.texts.get(0)), hb = half(activity.texts.get(1));
        StickerView a = add(R.id.btn_abc, R.id.rv_abc, 0);
        StickerView b = add(R.id.btn_abc, R.id.rv_abc, 1);
        // The static stickerView list keeps the stickers in the order they were added.
        assertEquals(Arrays.asList(a, b), EditPhotoActivityfffff.stickerView);

        float by = cy + ha[1] + hb[1] + 2 * r;
        drag(cx, cy, cx, by);
        tap(cx, cy);
        assertTrue(handles(a));
        assertFalse(handles(b));
        // Selecting a also moves it to the last canvas child, which is drawn on top.
        assertSame(a, canvas.getChildAt(canvas.getChildCount() - 1));

        // Text art is unscaled here, so its delete handle is at a's original top-left corner.
        tap(cx - ha[0], cy - ha[1]);
        // Deleting removes a from both the static list and the canvas.
        assertEquals(Arrays.asList(b), EditPhotoActivityfffff.stickerView);
        assertEquals(-1, canvas.indexOfChild(a));
        tap(cx, by);
        assertTrue(handles(b));
    }

    @Test
    public void stickerWithoutBitmapDrawsNothingAndPassesTouches() {
        // A sticker with no bitmap must draw no handles, even in edit mode, and must not consume a
        // touch, so touches reach the views beneath it.
        StickerView s = new StickerView(activity);
        s.setBitmap(null);
        s.setInEdit(true);
        // -1 is MATCH_PARENT for both width and height.
        canvas.addView(s, new FrameLayout.LayoutParams(-1, -1));
        idle();
        assertFalse(handles(s));
        assertFalse(touch(s, MotionEvent.ACTION_DOWN, 10, 10));
    }

    @Test
    public void photoIsDraggedPinchedAndTwisted() {
        View photo = activity.findViewById(R.id.imageview);
        View frame = activity.findViewById(R.id.fmbitmap);
        // The flip comes first, so the later pinch shows up as scale X of -2 and scale Y of 2.
        activity.findViewById(R.id.btn_flip).performClick();
        // Moving one finger from 100,100 to 130,120 must translate the photo by 30, 20.
        touch(frame, MotionEvent.ACTION_DOWN, 100, 100);
        touch(frame, MotionEvent.ACTION_MOVE, 130, 120);
        assertEquals(30, photo.getTranslationX(), 0.01);
        assertEquals(20, photo.getTranslationY(), 0.01);

        // The second finger lands at 170, so the two fingers start 40 px apart.
        touch(frame, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 130, 120, 170, 120);
        // Spreading the fingers to 110 and 190 makes the span 80, twice the 40, so the scale
        // doubles and the flip keeps X negative.
        touch(frame, MotionEvent.ACTION_MOVE, 110, 120, 190, 120);
        assertEquals(-2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
        // The fingers turn into a vertical line, still 80 px long, with the same midpoint 150,120.
        // The rotation becomes 90 degrees while the scale and translation stay the same.
        touch(frame, MotionEvent.ACTION_MOVE, 150, 80, 150, 160);
        assertEquals(90, photo.getRotation(), 0.01);
        assertEquals(30, photo.getTranslationX(), 0.01);
    }
}
