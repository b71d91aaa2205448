// Small stand-in for the colour-picker library's ColorPickerView, which can't be had here.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;
import java.util.List;

/**
 * A square wheel of colour circles laid out by its renderer at its density; a touch selects the
 * colour of the nearest circle, kept in initialColors[colorSelection].
 */
public class ColorPickerView extends View {
    /** Wheel types. */
    public enum WHEEL_TYPE { FLOWER }

    /** Colour-change listeners (kept, never called: the dialog reads the colour on OK). */
    public List<OnColorSelectedListener> listeners = new ArrayList<>();
    /** Colours, one per slot, and the slot being picked. */
    public Integer[] initialColors;
    public int colorSelection;
    ColorWheelRenderer renderer;
    int density = 10;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    /** Sets the colour of the current slot. */
    public void setInitialColor(int color, boolean updateViews) {
        this.initialColors[this.colorSelection] = color;
        invalidate();
    }

    // The optional rows are off in this app: nothing to keep for them.
    public void setLightnessSlider(LightnessSlider slider) {
    }

    public void setAlphaSlider(AlphaSlider slider) {
    }

    public void setColorEdit(EditText edit) {
    }

    public void setColorPreview(LinearLayout colorPreview, Integer selectedColor) {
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
        for (float[] circle : this.renderer.circles(getWidth(), this.density)) {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(color(circle));
            canvas.drawCircle(circle[0], circle[1], circle[2], this.paint);
            if (this.initialColors[this.colorSelection] == color(circle)) {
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
        for (float[] circle : this.renderer.circles(getWidth(), this.density)) {
            float dx = circle[0] - event.getX(), dy = circle[1] - event.getY();
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = circle;
            }
        }
        setInitialColor(color(nearest), true);
        return true;
    }
}
