package com.briledor.mobilephotoframe.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; two fingers also scale it by their change in distance
 * and rotate it by their change in angle. Fingers are followed in the parent's coordinates, so
 * moving the view does not change what the next event measures.
 */
public class ImageTouchListener implements View.OnTouchListener {
    private int lastCount;
    private float lastX, lastY, lastDistance, lastAngle;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // transform changes the event it is given, so this works on a copy, which is recycled once
        // read.
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(view.getMatrix());
        int count = e.getPointerCount();
        float x = e.getX(0), y = e.getY(0), distance = 0, angle = 0;
        // Only the first two fingers count. With two fingers, their midpoint is followed instead
        // of the first finger.
        if (count > 1) {
            float dx = e.getX(1) - x, dy = e.getY(1) - y;
            distance = (float) Math.hypot(dx, dy);
            angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            x += dx / 2;
            y += dy / 2;
        }
        e.recycle();
        // A finger going down or up starts new measurements; the next move is measured from them.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && count == lastCount) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
            if (count > 1) {
                // Multiplying keeps the sign of a horizontal flip (scaleX -1).
                float s = distance / lastDistance;
                view.setScaleX(view.getScaleX() * s);
                view.setScaleY(view.getScaleY() * s);
                // Angles come from atan2 in the range -180 to 180. A step across that boundary
                // adds 360 degrees, which looks the same on screen.
                view.setRotation(view.getRotation() + angle - lastAngle);
            }
        }
        lastCount = count;
        lastX = x;
        lastY = y;
        lastDistance = distance;
        lastAngle = angle;
        // Every event is consumed, so this view receives the whole gesture.
        return true;
    }
}
