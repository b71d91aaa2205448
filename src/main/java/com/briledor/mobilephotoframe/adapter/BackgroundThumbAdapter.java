/*
 * Lists thumbnail bitmaps in a RecyclerView and, on a tap, swaps the frame shown in the editing
 * activity. Each row shows bitmaps.get(i). A tap has Glide load activity.frames.get(i) into the
 * static EditPhotoActivityfffff.frameImage. The two lists are therefore matched by index, and
 * frames needs at least as many entries as bitmaps.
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

public final class BackgroundThumbAdapter extends RecyclerView.Adapter {
    EditPhotoActivityfffff activity;
    /**
     * Thumbnail images only; the full frame for the same index is read from activity.frames when
     * tapped.
     */
    List<Bitmap> bitmaps;
    LayoutInflater inflater;

    public BackgroundThumbAdapter(EditPhotoActivityfffff activity, List<Bitmap> list) {
        this.activity = activity;
        this.bitmaps = list;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getItemCount() {
        return this.bitmaps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BackgroundThumbHolder(this.inflater.inflate(R.layout.layout_thumb, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        BackgroundThumbHolder backgroundThumbHolder = (BackgroundThumbHolder) viewHolder;
        Glide.with(this.activity).load(this.bitmaps.get(i)).into(backgroundThumbHolder.thumbView);
        // Here the click sits on the rl_click layout rather than the image, so the whole row
        // responds.
        backgroundThumbHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A new Glide load into the same frameImage replaces the one before it, so the
                // most recently tapped frame is the one shown.
                Glide.with(BackgroundThumbAdapter.this.activity).load(BackgroundThumbAdapter.this.activity.frames.get(i)).into(EditPhotoActivityfffff.frameImage);
            }
        });
    }

    final class BackgroundThumbHolder extends RecyclerView.ViewHolder {
        RelativeLayout clickLayout;
        ImageView thumbView;

        public BackgroundThumbHolder(View view) {
            super(view);
            this.clickLayout = (RelativeLayout) view.findViewById(R.id.rl_click);
            this.thumbView = (ImageView) view.findViewById(R.id.thumb);
        }
    }
}
