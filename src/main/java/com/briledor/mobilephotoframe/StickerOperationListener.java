/*
 * Handles sticker operations in place of an inline listener: onDeleteClick removes the sticker
 * given at construction from the activity's static canvasLayout. onEdit moves edit mode from the
 * current selectedSticker to the tapped view, so selectedSticker must not be null then.
 */
package com.briledor.mobilephotoframe;

import com.briledor.mobilephotoframe.sticker.StickerView;

public final class StickerOperationListener implements StickerView.OperationListener {
    final EditPhotoActivityfffff activity;
    final StickerView sticker;

    public StickerOperationListener(EditPhotoActivityfffff activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public final void onDeleteClick() {
        EditPhotoActivityfffff.canvasLayout.removeView(this.sticker);
    }

    @Override
    public final void onEdit(StickerView view) {
        EditPhotoActivityfffff.selectedSticker.setInEdit(false);
        EditPhotoActivityfffff.selectedSticker = view;
        EditPhotoActivityfffff.selectedSticker.setInEdit(true);
    }
}
