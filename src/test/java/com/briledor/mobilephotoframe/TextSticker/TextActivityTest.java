/*
 * Robolectric tests of the text-art screen opened by the editor's text button. They cover typing,
 * size, typeface, pattern shader, blur glow, colour picking, and the finished sticker placed on
 * the editor's canvas. setUp starts the editor and then the text activity from the intent the
 * editor started, so both work on the editor's static canvas and selection. Taps go through
 * dispatchTouchEvent and then idle the main looper. Reflection is used to read the inEdit field of
 * the sticker's superclass and to call the private static cropToContent.
 */
package com.briledor.mobilephotoframe.TextSticker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.*;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.briledor.mobilephotoframe.EditPhotoActivityfffff;
import com.briledor.mobilephotoframe.MainActivityfffff;
import com.briledor.mobilephotoframe.R;
import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    EditPhotoActivityfffff editor;
    TextActivityffff text;

    @Before
    public void setUp() {
        // Static editor state is reset so that each test starts with no photo and no selected text
        // sticker.
        MainActivityfffff.photoUri = null;
        EditPhotoActivityfffff.selectedTextSticker = null;
        editor = Robolectric.buildActivity(EditPhotoActivityfffff.class).setup().get();
        text = open();
    }

    TextActivityffff open() {
        editor.findViewById(R.id.btn_text).performClick();
        // The text screen is built from the intent that the editor's text button started.
        return Robolectric.buildActivity(TextActivityffff.class, shadowOf(editor).getNextStartedActivity()).setup().get();
    }

    static void touch(View v, float x, float y) {
        // Each tap is a down and an up at one point, followed by idling the looper so posted click
        // work runs.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int id) {
        // Touching 1,1 lands inside the view's own bounds, whatever its size.
        touch(text.findViewById(id), 1, 1);
    }

    void type(String s) {
        // Opening the input, setting its text and pressing OK replaces the preview text.
        tap(R.id.ll_add_text);
        ((EditText) text.findViewById(R.id.et_type)).setText(s);
        tap(R.id.btn_ok_text);
    }

    static boolean inEdit(View sticker) throws Exception {
        // Reads inEdit from the direct superclass of the sticker's runtime class; getDeclaredField
        // throws NoSuchFieldException if that class does not declare it.
        Field f = sticker.getClass().getSuperclass().getDeclaredField("inEdit");
        f.setAccessible(true);
        return f.getBoolean(sticker);
    }

    static ColorPickerView picker(View v) {
        // Searches the view tree depth first and returns the first ColorPickerView found, or null.
        if (v instanceof ColorPickerView) return (ColorPickerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ColorPickerView p = picker(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    /** Touches the colour wheel (density 12) on its horizontal axis, `rings` ring steps right of the centre. */
    int pick(float rings) {
        tap(R.id.ll_tcolor);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ColorPickerView wheel = picker(dialog.getWindow().getDecorView());
        // The wheel is treated as square: half serves as both the centre x and y, and each ring
        // step is half/12. For a 600 px wheel, 11 rings gives a touch at 300 + 11 * 25 = 575, 300.
        float half = wheel.getWidth() / 2f;
        touch(wheel, half + rings * half / 12, half);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The colour is read from the static preview after the positive button has applied the
        // choice.
        return TextActivityffff.textPreview.getCurrentTextColor();
    }

    @Test
    public void textScreenJob() throws Exception {
        TextView preview = text.findViewById(R.id.txt_text);
        type("Hello");
        assertEquals("Hello", preview.getText().toString());
        type("Bye");
        assertEquals("Bye", preview.getText().toString());
        ((SeekBar) text.findViewById(R.id.seek_size)).setProgress(30);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                text.getResources().getDisplayMetrics()), preview.getTextSize(), 0.01);
        ((ViewGroup) text.findViewById(R.id.rv_style)).getChildAt(3).performClick();
        assertSame(Typeface.MONOSPACE, preview.getTypeface());
        ((ViewGroup) text.findViewById(R.id.rv_pattern)).getChildAt(0).performClick();
        assertTrue(preview.getPaint().getShader() instanceof BitmapShader);
        text.findViewById(R.id.rb_outer).performClick();
        assertTrue(preview.getPaint().getMaskFilter() instanceof BlurMaskFilter);
        // A touch 11 rings out along the horizontal axis is expected to pick pure red.
        assertEquals(Color.RED, pick(11));

        FrameLayout canvas = EditPhotoActivityfffff.canvasLayout;
        // Recording the child count before done lets the new sticker be found at that index.
        int children = canvas.getChildCount();
        tap(R.id.iv_done);
        View first = canvas.getChildAt(children);
        assertTrue(first instanceof StickerView);
        assertSame(first, EditPhotoActivityfffff.selectedTextSticker);
        // The new sticker must be selected and in edit mode, and the text screen must finish.
        assertTrue(inEdit(first) && text.isFinishing());

        text = open();
        type("Two");
        tap(R.id.iv_done);
        // The second sticker takes the selection, and the first leaves edit mode.
        assertSame(canvas.getChildAt(children + 1), EditPhotoActivityfffff.selectedTextSticker);
        assertFalse(inEdit(first));

        text = open();
        // Dismissing adds nothing, so the count stays two more than at the start.
        tap(R.id.iv_dismiss_back);
        assertTrue(text.isFinishing());
        assertEquals(children + 2, canvas.getChildCount());
    }

    @Test
    public void pickerTakesTheNearestCircle() {
        // Touches between rings snap to the nearest ring: 10.6 goes to ring 11, which is red, and
        // 10.4 goes to ring 10, with saturation 10/11.
        assertEquals(Color.RED, pick(10.6f));
        assertEquals(Color.HSVToColor(new float[]{0, 10 / 11f, 1}), pick(10.4f));
    }

    static Bitmap drawn(MaskFilter filter) {
        // Draws a 20 px square with the filter into a 100 px bitmap, so that filters can be
        // compared pixel by pixel.
        Bitmap b = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setMaskFilter(filter);
        new Canvas(b).drawRect(40, 40, 60, 60, p);
        return b;
    }

    @Test
    public void blurRadiusIsATenthOfTheTextSize() {
        TextView preview = text.findViewById(R.id.txt_text);
        // A 60 px text size must give a blur radius of exactly 6, matched by pixels, and not 12.
        preview.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
        text.findViewById(R.id.rb_normal).performClick();
        Bitmap blurred = drawn(preview.getPaint().getMaskFilter());
        assertTrue(blurred.sameAs(drawn(new BlurMaskFilter(6, BlurMaskFilter.Blur.NORMAL))));
        assertFalse(blurred.sameAs(drawn(new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL))));
    }

    @Test
    public void cropKeepsTheBoundsOfVisiblePixels() throws Exception {
        Method crop = TextActivityffff.class.getDeclaredMethod("cropToContent", Bitmap.class);
        crop.setAccessible(true);
        Bitmap b = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        // A fully transparent bitmap has nothing visible, so cropToContent returns null.
        assertNull(crop.invoke(null, b));
        b.setPixel(2, 3, Color.RED);
        // Alpha 1 still counts as visible, so the bounds run from 2,3 to 6,5 inclusive. That gives
        // width 6 - 2 + 1 = 5 and height 5 - 3 + 1 = 3, with the red pixel at 0,0 and the faint
        // one at 4,2.
        b.setPixel(6, 5, 0x01000000);
        Bitmap c = (Bitmap) crop.invoke(null, b);
        assertEquals(5, c.getWidth());
        assertEquals(3, c.getHeight());
        assertEquals(Color.RED, c.getPixel(0, 0));
        assertEquals(0x01000000, c.getPixel(4, 2));
    }
}
