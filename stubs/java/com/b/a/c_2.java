// Small stand-in for the colour-picker library's picker view (com.b.a.c_2), which can't be had
// here.
package com.b.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A square wheel of colour circles laid out by its renderer at its density; a touch selects the
 * colour of the nearest circle, kept in a[b_3].
 */
public class c_2 extends View {
    /** Wheel types. */
    public enum a_2 { a }

    /** Colour-change listeners (kept, never called: the dialog reads the colour on OK). */
    public List<Object> c_3 = new ArrayList<>();
    /** Colours, one per slot, and the slot being picked. */
    public Integer[] a;
    public int b_3;
    com.b.a.b.c renderer;
    int density = 10;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(Context context) {
        super(context);
    }

    public void setRenderer(com.b.a.b.c renderer) {
        this.renderer = renderer;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    /** Sets the colour of the current slot. */
    public void a(int color, boolean updateViews) {
        this.a[this.b_3] = color;
        invalidate();
    }

    // The optional rows are off in this app: nothing to keep for them.
    public void setLightnessSlider(com.b.a.c.c slider) {
    }

    public void setAlphaSlider(com.b.a.c.b slider) {
    }

    public void setColorEdit(EditText edit) {
    }

    public void a(LinearLayout preview, Integer index) {
    }

    static int color(float[] circle) {
        return Color.HSVToColor(new float[]{circle[3], circle[4], 1f});
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (float[] circle : this.renderer.a(getWidth(), this.density)) {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(color(circle));
            canvas.drawCircle(circle[0], circle[1], circle[2], this.paint);
            if (this.a[this.b_3] == color(circle)) {
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setColor(Color.BLACK);
                canvas.drawCircle(circle[0], circle[1], circle[2], this.paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] nearest = null;
        float best = Float.MAX_VALUE;
        for (float[] circle : this.renderer.a(getWidth(), this.density)) {
            float dx = circle[0] - event.getX(), dy = circle[1] - event.getY();
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = circle;
            }
        }
        a(color(nearest), true);
        return true;
    }
}
