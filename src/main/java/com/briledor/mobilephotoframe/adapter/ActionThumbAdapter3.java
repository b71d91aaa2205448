/*
 * Binds a list of bitmaps to thumbnail rows and forwards taps to the editing activity as sticker
 * requests tagged with group 3. Rows use layout_thumb, and Glide fills each row's image from the
 * bitmap at its position. A click on the image calls addStickerToCanvas with that position and 3,
 * so the activity decides which sticker set the index refers to.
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

public final class ActionThumbAdapter3 extends RecyclerView.Adapter {
    EditPhotoActivityfffff activity;
    /**
     * Row count and thumbnail content both come from this list; it is kept by reference from the
     * constructor.
     */
    List<Bitmap> bitmaps;
    LayoutInflater inflater;

    public ActionThumbAdapter3(EditPhotoActivityfffff editPhotoActivityfffff, List<Bitmap> list) {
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
        return new ActionThumbHolder3(this.inflater.inflate(R.layout.layout_thumb, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ActionThumbHolder3 actionThumbHolder3 = (ActionThumbHolder3) viewHolder;
        Glide.with(this.activity).load(this.bitmaps.get(i)).into(actionThumbHolder3.thumbView);
        actionThumbHolder3.thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditPhotoActivityfffff editPhotoActivityfffff = ActionThumbAdapter3.this.activity;
                editPhotoActivityfffff.addStickerToCanvas(i, 3);
            }
        });
    }

    final class ActionThumbHolder3 extends RecyclerView.ViewHolder {
        RelativeLayout clickLayout;
        ImageView thumbView;

        /**
         * Views are cached here for reuse across binds of recycled rows.
         */
        public ActionThumbHolder3(View view) {
            super(view);
            this.clickLayout = (RelativeLayout) view.findViewById(R.id.rl_click);
            this.thumbView = (ImageView) view.findViewById(R.id.thumb);
        }
    }
}
