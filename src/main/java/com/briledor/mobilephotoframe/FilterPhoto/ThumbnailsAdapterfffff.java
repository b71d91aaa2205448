/*
 * RecyclerView adapter that shows one thumbnail and label per filter item and applies the tapped
 * filter to the owning activity's image. A tap resets the activity's three adjustment seek bars
 * and rebuilds the working bitmaps from the original. It then shows the filtered result and
 * remembers the tapped row so its label is drawn in the selected colour. The adapter reads and
 * writes the activity's fields directly, so that activity must have its seek bars, original bitmap
 * and preview view set before any row is tapped.
 */
package com.briledor.mobilephotoframe.FilterPhoto;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briledor.mobilephotoframe.R;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

public final class ThumbnailsAdapterfffff extends RecyclerView.Adapter<ThumbnailsAdapterfffff.MyViewHolder> {
    FilterImageActivityffffff activity;
    /**
     * Index of the row whose label uses the selected colour; it starts at 0, so the first item
     * looks selected before any tap.
     */
    int selectedPosition = 0;
    private List<ThumbnailItem> filters;

    public ThumbnailsAdapterfffff(FilterImageActivityffffff filterImageActivityffffff, List<ThumbnailItem> list) {
        this.activity = filterImageActivityffffff;
        this.filters = list;
    }

    @Override
    public final int getItemCount() {
        return this.filters.size();
    }


    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.thumbnail_list_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        final ThumbnailItem item = this.filters.get(i);
        myViewHolder.thumbnail.setImageBitmap(item.image);
        myViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FilterImageActivityffffff filterImageActivityffffff = ThumbnailsAdapterfffff.this.activity;
                Filter imageFilter = item.filter;
                // The sliders go back to fixed starting values (brightness 100, contrast 0,
                // saturation 10) because each filter is applied to a fresh copy of the original
                // rather than on top of earlier adjustments.
                filterImageActivityffffff.brightnessSeekBar.setProgress(100);
                filterImageActivityffffff.contrastSeekBar.setProgress(0);
                filterImageActivityffffff.saturationSeekBar.setProgress(10);
                // Bitmap.copy with mutable true gives a new ARGB_8888 bitmap, so the filter works
                // on this copy and originalBitmap stays as it was for later taps.
                filterImageActivityffffff.filteredBitmap = filterImageActivityffffff.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
                Glide.with(filterImageActivityffffff).load(imageFilter.processFilter(filterImageActivityffffff.filteredBitmap)).into(filterImageActivityffffff.imagePreview);
                // finalBitmap is copied from filteredBitmap after the filter has run on it, giving
                // the activity its own copy of the filtered result.
                filterImageActivityffffff.finalBitmap = filterImageActivityffffff.filteredBitmap.copy(Bitmap.Config.ARGB_8888, true);
                ThumbnailsAdapterfffff.this.selectedPosition = i;
                // Every row is rebound so the label of the previously selected row returns to the
                // normal colour; only the row equal to selectedPosition gets the highlight.
                ThumbnailsAdapterfffff.this.notifyDataSetChanged();
            }
        });
        myViewHolder.filterName.setText(item.filterName);
        // The colour is set in both branches because recycled holders keep the colour from the row
        // they showed last.
        if (this.selectedPosition == i) {
            myViewHolder.filterName.setTextColor(ContextCompat.getColor(this.activity, R.color.filter_label_selected));
        } else {
            myViewHolder.filterName.setTextColor(ContextCompat.getColor(this.activity, R.color.filter_label_normal));
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_name)
        TextView filterName;
        @BindView(R.id.thumbnail)
        ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
