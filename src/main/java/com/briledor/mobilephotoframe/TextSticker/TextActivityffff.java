/*
 * Lets the user type text, style it in a preview TextView and turn it into a sticker on the photo
 * editor's canvas. onCreate must run first: it binds every view, registers this activity as the
 * touch listener for thirteen views, and wires the size seek bar and the blur radio group. Each
 * styling control changes only textPreview. The done button renders that preview into a bitmap,
 * trims its transparent margins with cropToContent, wraps the result in a StickerView and adds it
 * to EditPhotoActivityfffff.canvasLayout. It then makes the new sticker the one selected sticker
 * through the editor's static selectedTextSticker field.
 */
package com.briledor.mobilephotoframe.TextSticker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.briledor.mobilephotoframe.EditPhotoActivityfffff;
import com.briledor.mobilephotoframe.R;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.Utils;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class TextActivityffff extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Preferences private to this activity. They hold only the "fontsize" float written when a
     * seek bar drag ends.
     */
    private SharedPreferences prefs;

    Button okButton;
    CardView addTextCard;

    LinearLayout addTextLayout, sizeButton, colorButton, styleButton, patternButton, blurButton;
    LinearLayout sizePanel, stylePanel, patternPanel, blurPanel;
    /**
     * The preview that every styling action edits. It is static, so it points to the view bound by
     * the most recent onCreate.
     */
    public static TextView textPreview;
    EditText textInput;
    SeekBar sizeSeekBar;
    ImageView doneButton, backButton;
    TextView sizeDone, styleDone, patternDone, blurDone;
    RecyclerView styleList, patternList;
    RadioGroup blurGroup;
    /**
     * The bitmap and canvas are replaced on each done press. textCanvas always draws into
     * textBitmap.
     */
    private static Bitmap textBitmap;
    private static Canvas textCanvas;
    private Bitmap stickerBitmap;
    /**
     * The sticker made by the last done press. It is static, like textPreview.
     */
    public static StickerView sticker;
    /**
     * Ten pattern drawables, handed to PatternAdapter in this order.
     */
    int[] patternIds = {
            R.drawable.pattern_01, R.drawable.pattern_02, R.drawable.pattern_03, R.drawable.pattern_04, R.drawable.pattern_05,
            R.drawable.pattern_06, R.drawable.pattern_07, R.drawable.pattern_08, R.drawable.pattern_09, R.drawable.pattern_10};

    /**
     * Scans every pixel and keeps the smallest box holding all pixels whose alpha is above zero.
     * It returns that region as a new bitmap, or null when no pixel is visible. For example, in a
     * 10x5 bitmap with visible pixels only at (2,1) and (6,3), the box is left=2, right=6, top=1,
     * bottom=3, so the result is 5x3 starting at (2,1). The cost grows with width times height,
     * with one getPixel call per pixel.
     */
    private static Bitmap cropToContent(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // The starting values lie outside the bitmap, so the first visible pixel sets all four
        // edges. If no pixel is visible, right stays below left.
        int top = height;
        int bottom = -1;
        int left = width;
        int right = -1;
        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                // Alpha is the top byte of the ARGB int. The mask drops the sign bits that the
                // arithmetic shift brings in when alpha is 128 or more.
                int alpha = (bmp.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < left)
                        left = x;
                    if (x > right)
                        right = x;
                    if (y < top)
                        top = y;
                    if (y > bottom)
                        bottom = y;
                }
            }
        }


        // This fails only when no visible pixel was found. The +1 turns inclusive edges into
        // sizes, so a single visible pixel gives a 1x1 bitmap.
        if (right >= left && bottom >= top)
            return Bitmap.createBitmap(bmp, left, top, right-left+1, bottom-top+1);
        else
            return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_text);
        getSupportActionBar().hide();

        doneButton = (ImageView) findViewById(R.id.iv_done);
        backButton = (ImageView) findViewById(R.id.iv_dismiss_back);

        addTextLayout = (LinearLayout) findViewById(R.id.ll_add_text);
        sizeButton = (LinearLayout) findViewById(R.id.ll_size);
        colorButton = (LinearLayout) findViewById(R.id.ll_tcolor);
        styleButton = (LinearLayout) findViewById(R.id.ll_style);
        patternButton = (LinearLayout) findViewById(R.id.ll_pattern);
        blurButton = (LinearLayout) findViewById(R.id.ll_tblure);

        addTextCard = (CardView) findViewById(R.id.cv_add_text);
        okButton = (Button) findViewById(R.id.btn_ok_text);
        textPreview = (TextView) findViewById(R.id.txt_text);
        textInput = (EditText) findViewById(R.id.et_type);

        sizePanel = (LinearLayout) findViewById(R.id.ll_layout_size);
        sizeSeekBar = (SeekBar) findViewById(R.id.seek_size);
        sizeDone = (TextView) findViewById(R.id.tv_size_done);

        stylePanel = (LinearLayout) findViewById(R.id.ll_layout_style);
        styleDone = (TextView) findViewById(R.id.tv_style_done);
        styleList = (RecyclerView) findViewById(R.id.rv_style);
        GridLayoutManager gridLayoutManager = new GridLayoutManager();
        styleList.setLayoutManager(gridLayoutManager);
        StyleAdapter styleAdapter = new StyleAdapter(this);
        styleList.setAdapter(styleAdapter);

        patternPanel = (LinearLayout) findViewById(R.id.ll_layout_pattern);
        patternDone = (TextView) findViewById(R.id.tv_pattern_done);
        patternList = (RecyclerView) findViewById(R.id.rv_pattern);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager();
        patternList.setLayoutManager(gridLayoutManager1);
        PatternAdapter patternAdapter = new PatternAdapter(this, patternIds);
        patternList.setAdapter(patternAdapter);

        blurDone = (TextView) findViewById(R.id.tv_blur_done);
        blurPanel = (LinearLayout) findViewById(R.id.ll_layout_blur);
        blurGroup = (RadioGroup) findViewById(R.id.rg);

        backButton.setOnTouchListener(this);
        addTextLayout.setOnTouchListener(this);
        sizeButton.setOnTouchListener(this);
        colorButton.setOnTouchListener(this);
        styleButton.setOnTouchListener(this);
        patternButton.setOnTouchListener(this);
        blurButton.setOnTouchListener(this);
        okButton.setOnTouchListener(this);
        sizeDone.setOnTouchListener(this);
        styleDone.setOnTouchListener(this);
        patternDone.setOnTouchListener(this);
        blurDone.setOnTouchListener(this);
        doneButton.setOnTouchListener(this);

        // Fetched here and again on each drag end.
        prefs = getPreferences(MODE_PRIVATE);

        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as a size in sp. Progress 24 gives 24sp, and progress
                // 0 gives size 0.
                textPreview.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Saves the size only when a drag ends, not on every progress step.
            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                prefs = getPreferences(MODE_PRIVATE);
                SharedPreferences.Editor ed;
                ed = prefs.edit();
                // getTextSize returns pixels, so the saved value is not the sp progress. At
                // density 2 with a font scale of 1, progress 24 saves 48.0. commit writes
                // synchronously.
                ed.putFloat("fontsize", textPreview.getTextSize());
                ed.commit();
            }
        });

        // Maps each radio id to a blur style. Only one id can match, so the separate ifs act as a
        // chain.
        blurGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_none) {
                    // The software layer stays set here, and only the mask filter is cleared.
                    textPreview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    textPreview.getPaint().setMaskFilter(null);
                }
                if (i == R.id.rb_inner)
                    applyBlur(textPreview, BlurMaskFilter.Blur.INNER);

                if (i == R.id.rb_normal)
                    applyBlur(textPreview, BlurMaskFilter.Blur.NORMAL);

                if (i == R.id.rb_outer)
                    applyBlur(textPreview, BlurMaskFilter.Blur.OUTER);

                if (i == R.id.rb_solid)
                    applyBlur(textPreview, BlurMaskFilter.Blur.SOLID);

            }
        });
    }

    /**
     * The radius is fixed when the option is checked, at a tenth of the current text size in
     * pixels. A 48px size gives a 4.8px radius. A later seek bar change does not resize the blur
     * until a different radio is checked, because checking the same option again fires no change.
     */
    protected static void applyBlur(TextView text, BlurMaskFilter.Blur style) {
        final float radius = text.getTextSize() / 10;
        BlurMaskFilter filter = new BlurMaskFilter(radius, style);
        // Puts the view on a software layer before the mask filter is set on its paint, so the
        // filter is used when the text is drawn.
        text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        text.getPaint().setMaskFilter(filter);
    }

    /**
     * Every branch ends by returning false, so the touch is never consumed. The actions run on the
     * gesture's down event alone, so a toggle flips once per touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Move, up and cancel events leave here without any action.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        switch (v.getId()) {
            case R.id.ll_add_text:
                // Toggles the typing card: a hidden card is shown, and a shown card is hidden.
                if (View.GONE == addTextCard.getVisibility()) {
                    addTextCard.setVisibility(View.VISIBLE);
                    return false;
                }
                addTextCard.setVisibility(View.GONE);
                break;
            case R.id.btn_ok_text:
                // Copies the typed text into the preview and closes the card. The keyboard stays
                // open until the done button hides it.
                textPreview.setText(textInput.getText().toString());
                addTextCard.setVisibility(View.GONE);
                break;
            // The size, style, pattern and blur buttons follow one pattern. Each first hides the
            // other three panels and then toggles its own, so at most one of the four is visible
            // after any of these presses.
            case R.id.ll_size:
                blurPanel.setVisibility(View.GONE);
                patternPanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);

                if (View.GONE == sizePanel.getVisibility()) {
                    sizePanel.setVisibility(View.VISIBLE);
                    return false;
                }
                sizePanel.setVisibility(View.GONE);

                break;
            case R.id.ll_style:
                patternPanel.setVisibility(View.GONE);
                blurPanel.setVisibility(View.GONE);
                sizePanel.setVisibility(View.GONE);

                if (View.GONE == stylePanel.getVisibility()) {
                    stylePanel.setVisibility(View.VISIBLE);
                    return false;
                }
                stylePanel.setVisibility(View.GONE);
                break;
            case R.id.ll_pattern:

                blurPanel.setVisibility(View.GONE);
                sizePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);

                if (View.GONE == patternPanel.getVisibility()) {
                    patternPanel.setVisibility(View.VISIBLE);
                    return false;
                }
                patternPanel.setVisibility(View.GONE);
                break;
            case R.id.ll_tblure:
                sizePanel.setVisibility(View.GONE);
                stylePanel.setVisibility(View.GONE);
                patternPanel.setVisibility(View.GONE);

                if (View.GONE == blurPanel.getVisibility()) {
                    blurPanel.setVisibility(View.VISIBLE);
                    return false;
                }
                blurPanel.setVisibility(View.GONE);
                break;
            // Closes only the blur and size panels, so a style or pattern panel stays open behind
            // the dialog. Then it builds the color picker dialog by setting the builder's fields
            // directly and shows it.
            case R.id.ll_tcolor:
                blurPanel.setVisibility(View.GONE);
                sizePanel.setVisibility(View.GONE);
                ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(this);
                colorPicker.builder.setTitle("Choose color");
                ColorPickerView.WHEEL_TYPE colorMode = ColorPickerView.WHEEL_TYPE.FLOWER;
                ColorWheelRenderer circleRenderer = ColorWheelRendererBuilder.getRenderer(colorMode);
                colorPicker.colorPickerView.setRenderer(circleRenderer);
                // The wheel uses the flower renderer at density 12.
                colorPicker.colorPickerView.setDensity(12);
                // An empty color-selected listener is added to the picker's listeners.
                OnColorSelectedListener emptyListener = new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                };
                colorPicker.colorPickerView.listeners.add(emptyListener);
                ColorPickerClickListener listener1 = new ColorPickerClickListener() {
                    @Override
                    public final void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors) {
                        // Only the positive button changes the preview, using the last selected
                        // color. Picking on the wheel alone and pressing cancel leave the text
                        // color unchanged.
                        textPreview.setTextColor(lastSelectedColor);
                    }
                };
                colorPicker.setPositiveButton("ok", listener1);
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {

                    }
                };
                colorPicker.setNegativeButton("cancel", cancelListener);

                // set up the picker view, the optional sliders, hex editor and preview row
                Context context = colorPicker.builder.getContext();
                ColorPickerView pickerView = colorPicker.colorPickerView;
                Integer[] initialColors = colorPicker.initialColor;
                // The start offset picks which initial color slot is selected. That slot's color,
                // or -1 (opaque white) when the slot is null, seeds the wheel.
                int selectedIndex = ColorPickerDialogBuilder.getStartOffset(colorPicker.initialColor);
                pickerView.initialColors = initialColors;
                pickerView.colorSelection = selectedIndex;
                Integer initialColor = pickerView.initialColors[pickerView.colorSelection];
                pickerView.setInitialColor((initialColor == null ? Integer.valueOf(-1) : initialColor).intValue(), true);
                // The lightness slider, alpha slider, hex editor and preview row are added in this
                // order when enabled, so they appear in this order in the picker container. Each
                // one is also linked to the picker view so it follows the selected color.
                if (colorPicker.isLightnessSliderEnabled) {
                    LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ColorPickerDialogBuilder.getDimensionAsPx(context,
                                    com.flask.colorpicker.R.dimen.default_slider_height));
                    colorPicker.lightnessSlider = new LightnessSlider(context);
                    colorPicker.lightnessSlider.setLayoutParams(sliderParams);
                    colorPicker.pickerContainer.addView(colorPicker.lightnessSlider);
                    colorPicker.colorPickerView.setLightnessSlider(colorPicker.lightnessSlider);
                    colorPicker.lightnessSlider.setColor(ColorPickerDialogBuilder.getStartColor(colorPicker.initialColor));
                }
                if (colorPicker.isAlphaSliderEnabled) {
                    LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            ColorPickerDialogBuilder.getDimensionAsPx(context,
                                    com.flask.colorpicker.R.dimen.default_slider_height));
                    colorPicker.alphaSlider = new AlphaSlider(context);
                    colorPicker.alphaSlider.setLayoutParams(sliderParams);
                    colorPicker.pickerContainer.addView(colorPicker.alphaSlider);
                    colorPicker.colorPickerView.setAlphaSlider(colorPicker.alphaSlider);
                    colorPicker.alphaSlider.setColor(ColorPickerDialogBuilder.getStartColor(colorPicker.initialColor));
                }
                if (colorPicker.isColorEditEnabled) {
                    LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    colorPicker.colorEdit = (EditText) View.inflate(context,
                            com.flask.colorpicker.R.layout.color_edit, null);
                    colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                    colorPicker.colorEdit.setSingleLine();
                    colorPicker.colorEdit.setVisibility(View.GONE);
                    // Nine characters fit a # plus eight hex digits with alpha, and seven fit a #
                    // plus six without it.
                    int maxLength = colorPicker.isAlphaSliderEnabled ? 9 : 7;
                    colorPicker.colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                    colorPicker.pickerContainer.addView(colorPicker.colorEdit, editParams);
                    // The hex field starts with the start color, in the same alpha or no-alpha
                    // form as the length limit.
                    colorPicker.colorEdit.setText(Utils.getHexString(
                            ColorPickerDialogBuilder.getStartColor(colorPicker.initialColor),
                            colorPicker.isAlphaSliderEnabled));
                    colorPicker.colorPickerView.setColorEdit(colorPicker.colorEdit);
                }
                if (colorPicker.isPreviewEnabled) {
                    colorPicker.colorPreview = (LinearLayout) View.inflate(context,
                            com.flask.colorpicker.R.layout.color_preview, null);
                    colorPicker.colorPreview.setVisibility(View.GONE);
                    colorPicker.pickerContainer.addView(colorPicker.colorPreview);
                    if (colorPicker.initialColor.length == 0) {
                        ((ImageView) View.inflate(context,
                                com.flask.colorpicker.R.layout.color_selector, null))
                                .setImageDrawable(new ColorDrawable(-1));
                    } else {
                        // The loop stops at the first null color, at the end of the array, or at
                        // the limit pickerCount, whichever comes first.
                        for (int i = 0; i < colorPicker.initialColor.length && i < colorPicker.pickerCount
                                && colorPicker.initialColor[i] != null; i++) {
                            LinearLayout selectorLayout = (LinearLayout) View.inflate(context,
                                    com.flask.colorpicker.R.layout.color_selector, null);
                            ((ImageView) selectorLayout.findViewById(
                                    com.flask.colorpicker.R.id.image_preview))
                                    .setImageDrawable(new ColorDrawable(colorPicker.initialColor[i].intValue()));
                            colorPicker.colorPreview.addView(selectorLayout);
                        }
                    }
                    // The row becomes visible only after its swatches are added. It is linked at
                    // the start offset, so the highlighted swatch matches the seeded color.
                    colorPicker.colorPreview.setVisibility(View.VISIBLE);
                    colorPicker.colorPickerView.setColorPreview(colorPicker.colorPreview,
                            ColorPickerDialogBuilder.getStartOffset(colorPicker.initialColor));
                }
                // Builds the AlertDialog from the configured builder and shows it. The touch still
                // returns false below.
                colorPicker.builder.create().show();
                break;
            // The four done labels each hide only their own panel.
            case R.id.tv_size_done:
                sizePanel.setVisibility(View.GONE);
                break;
            case R.id.tv_style_done:
                stylePanel.setVisibility(View.GONE);
                break;
            case R.id.tv_pattern_done:
                patternPanel.setVisibility(View.GONE);
                break;
            case R.id.tv_blur_done:
                blurPanel.setVisibility(View.GONE);
                break;

            // Renders the styled preview into a bitmap and turns it into a sticker on the editor
            // canvas, then closes this activity.
            case R.id.iv_done:
                ImageView imageView = new ImageView(this);
                // The preview's drawing cache becomes the image of a new ImageView. That ImageView
                // is then measured, laid out and drawn into a fresh bitmap.
                textPreview.buildDrawingCache();
                imageView.setImageBitmap(textPreview.getDrawingCache());

                // A newly created ImageView has not been measured, so its measured height is 0
                // here and this branch runs.
                if (imageView.getMeasuredHeight() <= 0) {
                    imageView.measure(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    // ARGB_8888 keeps an alpha channel, and the new bitmap starts fully
                    // transparent. The only visible pixels are then the drawn preview, which lets
                    // cropToContent find its edges.
                    Bitmap b = Bitmap.createBitmap(imageView.getMeasuredWidth(), imageView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    textCanvas = new Canvas(b);
                    textBitmap = b;
                    imageView.layout(0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                } else {
                    Bitmap b = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                    textCanvas = new Canvas(b);
                    textBitmap = b;
                    imageView.layout(imageView.getLeft(), imageView.getTop(), imageView.getRight(), imageView.getBottom());
                }
                // Draws into textCanvas, which writes into textBitmap. stickerBitmap first points
                // to that same bitmap.
                imageView.draw(textCanvas);
                stickerBitmap = textBitmap;

                // If every pixel is transparent, for example with empty text, the result is null,
                // and that null is what setBitmap receives.
                stickerBitmap = cropToContent(stickerBitmap);

                // Closes the soft keyboard left open by the text field, using the preview's window
                // token.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textPreview.getWindowToken(), 0);


                // The sticker fills the editor's canvas layout and is centered in it. It is added
                // before the selection swap below.
                sticker = new StickerView(this);
                sticker.setBitmap(stickerBitmap);
                FrameLayout.LayoutParams  params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                EditPhotoActivityfffff.canvasLayout.addView(sticker, params);

                // The previous selection leaves edit mode first, so only the new sticker is in
                // edit mode after this press.
                if (null != EditPhotoActivityfffff.selectedTextSticker) {
                    EditPhotoActivityfffff.selectedTextSticker.setInEdit(false);
                }
                EditPhotoActivityfffff.selectedTextSticker = sticker;
                sticker.setInEdit(true);
                sticker.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onRemove(StickerView stickerView) {
                        EditPhotoActivityfffff.canvasLayout.removeView(stickerView);
                    }

                    @Override
                    public void onSelected(StickerView stickerView) {
                        EditPhotoActivityfffff.selectedTextSticker.setInEdit(false);
                        EditPhotoActivityfffff.selectedTextSticker = stickerView;
                        EditPhotoActivityfffff.selectedTextSticker.setInEdit(true);

                    }
                });
                // The sticker is already attached to the editor's layout, so closing here returns
                // to the editor with it in place.
                finish();
                break;
            // Back closes the activity without building a sticker, so any styling on the preview
            // is dropped.
            case R.id.iv_dismiss_back:
                finish();
                break;
        }
        // Handled and unhandled ids alike return false, so the touch is never consumed.
        return false;
    }

}
