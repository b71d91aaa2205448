/*
 * Builds one square tile for each drawable id in a fixed array, in array order. A tap decodes that
 * drawable into a shader that repeats in both directions and puts it on the paint of the text
 * screen's static preview view, which must exist by then.
 */
package com.briledor.mobilephotoframe.TextSticker;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pattern list of the text screen: one tile per drawable; a tap paints the preview text with that
 * tile, repeated in both directions.
 */
public final class PatternAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    TextActivityffff activity;
    int[] drawableIds;

    public PatternAdapter(TextActivityffff activity, int[] drawableIds) {
        this.activity = activity;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getItemCount() {
        return this.drawableIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This converts 48 density-independent pixels to device pixels, for example 96 at density
        // 2.0.
        int size = (int) (48 * this.activity.getResources().getDisplayMetrics().density);
        ImageView tile = new ImageView(this.activity);
        tile.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        tile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the tile.
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageView tile = (ImageView) holder.itemView;
        tile.setImageResource(this.drawableIds[position]);
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full drawable is decoded again on every tap.
                BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(
                        activity.getResources(), drawableIds[position]),
                        Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                TextActivityffff.textPreview.getPaint().setShader(shader);
                // Changing the paint's shader does not redraw the view by itself, so invalidate is
                // needed for the pattern to show.
                TextActivityffff.textPreview.invalidate();
            }
        });
    }
}
