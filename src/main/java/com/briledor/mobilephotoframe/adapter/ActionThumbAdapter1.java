/*
 * Shows a list of bitmaps as a scrolling row of thumbnails and hands each tap back to the editing
 * activity. onCreateViewHolder inflates layout_thumb for each new row. onBindViewHolder has Glide
 * load the bitmap at that position into the row's image and sets a click listener. The listener
 * calls addStickerToCanvas with the position and the fixed group number 1.
 */
package com.briledor.mobilephotoframe.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.briledor.mobilephotoframe.EditPhotoActivityfffff;
import com.briledor.mobilephotoframe.R;

import java.util.List;

public final class ActionThumbAdapter1 extends RecyclerView.Adapter {
    EditPhotoActivityfffff activity;
    /**
     * Held as passed, not copied, so its current size is what getItemCount reports; later changes
     * show only after the adapter is notified.
     */
    List<Bitmap> bitmaps;
    LayoutInflater inflater;

    public ActionThumbAdapter1(EditPhotoActivityfffff editPhotoActivityfffff, List<Bitmap> list) {
        this.activity = editPhotoActivityfffff;
        this.bitmaps = list;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getItemCount() {
        return this.bitmaps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ActionThumbHolder1(this.inflater.inflate(R.layout.layout_thumb, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ActionThumbHolder1 actionThumbHolder1 = (ActionThumbHolder1) viewHolder;
        Glide.with(this.activity).load(this.bitmaps.get(i)).into(actionThumbHolder1.thumbView);
        actionThumbHolder1.thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditPhotoActivityfffff editPhotoActivityfffff = ActionThumbAdapter1.this.activity;
                editPhotoActivityfffff.addStickerToCanvas(i, 1);
            }
        });
    }

    final class ActionThumbHolder1 extends RecyclerView.ViewHolder {
        RelativeLayout clickLayout;
        ImageView thumbView;

        /**
         * Both views are looked up once per holder, so rebinding a recycled row skips
         * findViewById.
         */
        public ActionThumbHolder1(View view) {
            super(view);
            this.clickLayout = (RelativeLayout) view.findViewById(R.id.rl_click);
            this.thumbView = (ImageView) view.findViewById(R.id.thumb);
        }
    }
}
