/*
 * Shows thumbnails in a RecyclerView and turns each tap into a new movable sticker on the edit
 * canvas. A tap builds a StickerView from activity.texts at the same index and adds it to the
 * static canvasLayout. It also adds the sticker to the static EditPhotoActivityfffff.stickerView
 * list and marks it selected. The attached OperationListener keeps that list in step with the
 * canvas: delete removes the sticker from both, selection resets edit mode on all listed stickers,
 * and bring-to-top moves the sticker to the list's end and the layout's front.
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
import com.briledor.mobilephotoframe.sticker.OperationListener;
import com.briledor.mobilephotoframe.sticker.StickerView;

import java.util.List;

public final class PhotoThumbAdapter extends RecyclerView.Adapter {
    EditPhotoActivityfffff activity;
    /**
     * Thumbnails only; the sticker bitmap comes from activity.texts at the same index, so texts
     * must hold at least as many entries as this list.
     */
    List<Bitmap> bitmaps;
    LayoutInflater inflater;

    public PhotoThumbAdapter(EditPhotoActivityfffff activity, List<Bitmap> list) {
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
        return new PhotoThumbHolder(this.inflater.inflate(R.layout.layout_thumb, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        PhotoThumbHolder photoThumbHolder = (PhotoThumbHolder) viewHolder;
        Glide.with(this.activity).load(this.bitmaps.get(i)).into(photoThumbHolder.thumbView);
        photoThumbHolder.thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Every tap creates a fresh sticker, so tapping the same thumbnail twice puts two
                // independent stickers on the canvas.
                final StickerView stickerView = new StickerView(activity);
                stickerView.setBitmap(activity.texts.get(i));
                // MATCH_PARENT lets the sticker view cover the whole canvas layout and handle its
                // own hit testing.
                EditPhotoActivityfffff.canvasLayout.addView(stickerView, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // The sticker is listed before its listener is set, so the later onSelectedSticker
                // and onTop callbacks can find it in the list.
                EditPhotoActivityfffff.stickerView.add(stickerView);
                EditPhotoActivityfffff.setSelectedSticker(stickerView);
                stickerView.setOperationListener(new OperationListener() {
                    @Override
                    public final void onDeleteClick() {
                        // Delete takes this sticker out of the shared stickerView list and off
                        // the canvas.
                        EditPhotoActivityfffff.stickerView.remove(stickerView);
                        EditPhotoActivityfffff.canvasLayout.removeView(stickerView);
                    }

                    @Override
                    public final void onEdit() {
                    }

                    @Override
                    public final void onSelectedSticker(StickerView stickerView2) {
                        // Clears edit mode on every listed sticker, including this one, and then
                        // re-enables only the captured sticker; the stickerView2 argument is not
                        // read.
                        for (int i2 = 0; i2 < EditPhotoActivityfffff.stickerView.size(); i2++) {
                            EditPhotoActivityfffff.stickerView.get(i2).setInEdit(false);
                        }
                        stickerView.setInEdit(true);
                    }

                    @Override
                    public final void onTop(StickerView stickerView2) {
                        // Every text-art sticker on the canvas is in the list, so indexOf finds
                        // this one.
                        int indexOf = EditPhotoActivityfffff.stickerView.indexOf(stickerView);
                        // Being last in the list already counts as on top, so neither the view
                        // order nor the list changes.
                        if (indexOf == EditPhotoActivityfffff.stickerView.size() - 1) {
                            return;
                        }
                        stickerView.bringToFront();
                        // Moving the entry to the end mirrors bringToFront: with list [A, B, C]
                        // and B sent to top, indexOf gives 1, remove(1) returns B, and add appends
                        // it, giving [A, C, B].
                        EditPhotoActivityfffff.stickerView.add(EditPhotoActivityfffff.stickerView.remove(indexOf));
                    }
                });
            }
        });
    }

    final class PhotoThumbHolder extends RecyclerView.ViewHolder {
        RelativeLayout clickLayout;
        ImageView thumbView;

        public PhotoThumbHolder(View view) {
            super(view);
            this.clickLayout = (RelativeLayout) view.findViewById(R.id.rl_click);
            this.thumbView = (ImageView) view.findViewById(R.id.thumb);
        }
    }
}
