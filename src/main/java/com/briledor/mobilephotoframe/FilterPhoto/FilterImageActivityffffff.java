/*
 * Shows a copy of the main screen's cropped photo with a strip of five preset filters and three
 * adjustment bars. Each bar change rebuilds finalBitmap from a fresh copy of filteredBitmap,
 * applying brightness, then contrast, then saturation, so moves never stack on earlier results.
 * originalBitmap stays the unfiltered base for the thumbnails. Done puts finalBitmap into the
 * editor's static photo view and closes the screen; back closes it and hands nothing over.
 */
package com.briledor.mobilephotoframe.FilterPhoto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.briledor.mobilephotoframe.EditPhotoActivityfffff;
import com.briledor.mobilephotoframe.MainActivityfffff;
import com.briledor.mobilephotoframe.R;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter screen: a strip of named filters over the cropped photo, plus brightness, contrast and
 * saturation bars on top of the chosen filter. Done hands the result to the editor's photo.
 */
public class FilterImageActivityffffff extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    SeekBar brightnessSeekBar, contrastSeekBar, saturationSeekBar;
    /**
     * filteredBitmap is the base the bars work on; finalBitmap is what the preview shows and what
     * Done hands over.
     */
    Bitmap originalBitmap, filteredBitmap, finalBitmap;
    ImageView imagePreview;
    private List<ThumbnailItem> thumbnails = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_image);
        getSupportActionBar().hide();

        imagePreview = (ImageView) findViewById(R.id.image_preview);
        brightnessSeekBar = (SeekBar) findViewById(R.id.seekbar_brightness);
        contrastSeekBar = (SeekBar) findViewById(R.id.seekbar_contrast);
        saturationSeekBar = (SeekBar) findViewById(R.id.seekbar_saturation);

        // Copying keeps edits made here off the main screen's static bitmap, which must already be
        // set.
        originalBitmap = MainActivityfffff.croppedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        filteredBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        finalBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        imagePreview.setImageBitmap(finalBitmap);

        addThumbnail("Normal", new Filter());
        addThumbnail("Bright", new Filter().brightness(40));
        addThumbnail("Vivid", new Filter().contrast(1.2f).saturation(1.8f));
        addThumbnail("Mono", new Filter().saturation(0));
        addThumbnail("Fade", new Filter().contrast(0.6f).brightness(30));
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new ThumbnailsAdapterfffff(this, thumbnails));

        // Progress ranges: brightness 100 = none (value - 100), contrast 0 = none (factor
        // (value + 10) / 10), saturation 10 = none (factor value / 10).
        brightnessSeekBar.setMax(200);
        brightnessSeekBar.setProgress(100);
        // Max is set before progress because a SeekBar clamps progress to its current max.
        contrastSeekBar.setMax(20);
        contrastSeekBar.setProgress(0);
        saturationSeekBar.setMax(30);
        saturationSeekBar.setProgress(10);
        // Listeners are attached only after the start positions are set, so setting those
        // positions does not run the filter.
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        contrastSeekBar.setOnSeekBarChangeListener(this);
        saturationSeekBar.setOnSeekBarChangeListener(this);

        findViewById(R.id.iv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This needs the editor to be alive behind this screen; the same bitmap object
                // goes over, not a copy.
                EditPhotoActivityfffff.photoImage.setImageBitmap(finalBitmap);
                finish();
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /** Adds a strip entry whose thumbnail is a small copy of the photo run through the filter. */
    private void addThumbnail(String name, Filter filter) {
        ThumbnailItem item = new ThumbnailItem();
        item.filterName = name;
        item.filter = filter;
        // Thumbnails are 100 by 100 whatever the photo's shape. The mutable copy gives
        // processFilter, which changes the bitmap it gets, a bitmap of its own.
        item.image = filter.processFilter(Bitmap.createScaledBitmap(originalBitmap, 100, 100, true).copy(Bitmap.Config.ARGB_8888, true));
        thumbnails.add(item);
    }

    /** Recomputes finalBitmap from the filtered photo with all three bars. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // All three bars are read, whichever one moved and whether the user or code moved it.
        // Example: progress 130, 10 and 0 give brightness +30, contrast factor 2.0 and saturation
        // 0. Filtering filteredBitmap itself instead of a copy would make every move compound.
        finalBitmap = new Filter()
                .brightness(brightnessSeekBar.getProgress() - 100)
                .contrast((contrastSeekBar.getProgress() + 10) / 10f)
                .saturation(saturationSeekBar.getProgress() / 10f)
                .processFilter(filteredBitmap.copy(Bitmap.Config.ARGB_8888, true));
        imagePreview.setImageBitmap(finalBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
