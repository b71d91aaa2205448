package com.briledor.mobilephotoframe.sticker;

/**
 * Callbacks of a sticker for callers that keep a list of stickers: delete, edit, selection and
 * bringing the touched sticker to the top.
 */
public interface OperationListener {
    /**
     * Called only when the delete handle is touched.
     */
    void onDeleteClick();

    void onEdit();

    void onSelectedSticker(StickerView view);

    void onTop(StickerView view);
}
