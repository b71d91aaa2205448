/*
 * Keeps one bitmap and one matrix that maps bitmap coordinates to view coordinates. place fits the
 * bitmap once the view has a size, onDraw draws through the matrix, and onTouchEvent changes the
 * matrix in place. A down event chooses the gesture from the delete handle, the scale/rotate
 * handle or the bitmap's area; move events apply it, and up or cancel ends it. deleted and
 * selected notify whichever of the two listener kinds is set.
 */
package com.briledor.mobilephotoframe.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker layer covering the canvas: draws one bitmap through a matrix. In edit mode it draws a
 * border with a delete handle (top-left) and a scale/rotate handle (bottom-right). A touch on the
 * bitmap selects and drags it; touches elsewhere are not consumed, so they reach the views below.
 */
public class StickerView extends View {
    /**
     * mode holds one of these values, or 0 for no gesture.
     */
    private static final int MOVE = 1, SCALE = 2;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius and hit distance, 12 dp converted to pixels; the stroke is one sixth of it.
     */
    private final float radius;
    private Bitmap bitmap;
    private boolean inEdit;
    private int mode;
    private float lastX, lastY;
    private OperationListener listener;
    /**
     * The overloads below choose between these two fields by argument type. A bare null argument
     * fits both, so it needs a cast.
     */
    private com.briledor.mobilephotoframe.sticker.OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        radius = 12 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(radius / 6);
    }

    /** Shows the bitmap centred, scaled down to fit the view; null shows nothing. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        place();
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    public void setOperationListener(com.briledor.mobilephotoframe.sticker.OperationListener listener) {
        this.operationListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the first layout, when the old width is 0, fits the bitmap. A bitmap set before
        // layout is placed here, and later size changes keep the user's moves.
        if (oldw == 0) {
            place();
        }
    }

    private void place() {
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        // The bitmap is never scaled up. Example: a 2000 by 1000 bitmap in a 1000 by 1500 view
        // gives s = 0.5, so it is drawn 1000 by 500 and shifted down by (1500 - 500) / 2 = 500.
        float s = Math.min(1, Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
        matrix.setScale(s, s);
        matrix.postTranslate((getWidth() - s * bitmap.getWidth()) / 2, (getHeight() - s * bitmap.getHeight()) / 2);
    }

    /** The bitmap's corners in view coordinates: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        if (inEdit) {
            float[] p = corners();
            paint.setColor(Color.WHITE);
            // The modulo joins the last corner back to the first.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[4], p[5], radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] p = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] local = {x, y};
                // Mapping the touch back through the inverse matrix tests it against the bitmap's
                // own rectangle, which still holds after rotation.
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                inverse.mapPoints(local);
                // The delete handle is checked first, so on a tiny sticker where both circles
                // overlap, a touch deletes.
                if (inEdit && Math.hypot(x - p[0], y - p[1]) <= radius) {
                    mode = 0;
                    deleted();
                    return true;
                } else if (inEdit && Math.hypot(x - p[4], y - p[5]) <= radius) {
                    mode = SCALE;
                } else if (local[0] >= 0 && local[1] >= 0 && local[0] <= bitmap.getWidth() && local[1] <= bitmap.getHeight()) {
                    mode = MOVE;
                    selected();
                } else {
                    // Refusing the down event leaves the whole gesture to the views below.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    // The midpoint of the diagonal is the bitmap's centre. Example: with centre
                    // (500, 500), last point (600, 500) and new point (500, 700), the distance
                    // goes from 100 to 200, which scales by 2, and the angle goes from 0 to 90
                    // degrees, which turns by 90.
                    float cx = (p[0] + p[4]) / 2, cy = (p[1] + p[5]) / 2;
                    float s = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    matrix.postScale(s, s, cx, cy);
                    matrix.postRotate((float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx)), cx, cy);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                break;
        }
        // Only the first pointer is followed; the next move is measured from this point.
        lastX = x;
        lastY = y;
        return true;
    }

    /** The delete handle was touched; subclasses add their own callbacks here. */
    protected void deleted() {
        if (listener != null) {
            listener.onDeleteClick();
        }
        if (operationListener != null) {
            operationListener.onDeleteClick();
        }
    }

    /** The sticker was touched; subclasses add their own callbacks here. */
    protected void selected() {
        if (listener != null) {
            listener.onEdit(this);
        }
        if (operationListener != null) {
            operationListener.onEdit();
            operationListener.onSelectedSticker(this);
            operationListener.onTop(this);
        }
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView view);
    }
}
