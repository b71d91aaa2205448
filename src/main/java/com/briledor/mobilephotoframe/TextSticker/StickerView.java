/*
 * Adds a listener of its own on top of the base sticker view. After the base class has run its
 * delete and select callbacks, this listener is told, with the sticker itself as the argument.
 * When no listener is set, only the base callbacks run.
 */
package com.briledor.mobilephotoframe.TextSticker;

import android.content.Context;

/**
 * A sticker made from the text screen's picture; adds remove/select callbacks that hand over this
 * sticker.
 */
public class StickerView extends com.briledor.mobilephotoframe.sticker.StickerView {
    private OperationListener textListener;

    public StickerView(Context context) {
        super(context);
    }

    public void setOperationListener(OperationListener listener) {
        this.textListener = listener;
    }

    @Override
    protected void deleted() {
        super.deleted();
        if (textListener != null) {
            textListener.onRemove(this);
        }
    }

    @Override
    protected void selected() {
        super.selected();
        if (textListener != null) {
            textListener.onSelected(this);
        }
    }

    public interface OperationListener {
        void onRemove(StickerView view);

        void onSelected(StickerView view);
    }
}
