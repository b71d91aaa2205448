// Small stand-in for the colour-picker library's ColorPickerDialogBuilder, which can't be had
// here: the fields and helpers the text screen uses.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

/** Holds the dialog builder, its content (a container with the picker view) and the options. */
public class ColorPickerDialogBuilder {
    public AlertDialog.Builder builder;
    public LinearLayout pickerContainer;
    public ColorPickerView colorPickerView;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    public EditText colorEdit;
    public LinearLayout colorPreview;
    /** Optional rows: lightness slider, alpha slider, hex field, preview; all off. */
    public boolean isLightnessSliderEnabled, isAlphaSliderEnabled, isColorEditEnabled,
            isPreviewEnabled;
    /** How many colours the preview row shows. */
    public int pickerCount = 1;
    /** Initial colours, one per slot; null means unset. */
    public Integer[] initialColor = new Integer[5];

    public ColorPickerDialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.pickerContainer = new LinearLayout(context);
        this.pickerContainer.setOrientation(LinearLayout.VERTICAL);
        this.colorPickerView = new ColorPickerView(context);
        // Only the picker view goes in; unlike the library, the option flags add no rows here.
        this.pickerContainer.addView(this.colorPickerView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.builder.setView(this.pickerContainer);
    }

    /** The OK button: hands the view's selected colour and all its colours to the listener. */
    public ColorPickerDialogBuilder setPositiveButton(CharSequence text,
            final ColorPickerClickListener onClickListener) {
        this.builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Integer[] colors = colorPickerView.initialColors;
                onClickListener.onClick(dialog, colors[colorPickerView.colorSelection], colors);
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text,
            DialogInterface.OnClickListener onClickListener) {
        this.builder.setNegativeButton(text, onClickListener);
        return this;
    }

    /** Index of the selected colour: the last non-null entry, 0 when there is none. */
    public static int getStartOffset(Integer[] colors) {
        int index = 0;
        for (int n = 0; n < colors.length; n++) {
            if (colors[n] != null) {
                index = n;
            }
        }
        return index;
    }

    /** The selected colour, or -1 (white) when there is none. */
    public static int getStartColor(Integer[] colors) {
        Integer color = colors[getStartOffset(colors)];
        return color == null ? -1 : color;
    }

    /** A dimension resource in pixels. */
    public static int getDimensionAsPx(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }
}
