/*
 * Keeps the crop window over the image rectangle it is given. A new rectangle or ratio resets the
 * window to the largest centred one. On touch down a handle is picked through CropUtils; on each
 * move that handle's constraint moves the CropBounds edges and the view redraws. Drawing dims the
 * image outside the window and outlines the window.
 */
package com.telrovel.axprofile.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the crop window over the image, dimming the rest of it, and moves the window on touch.
 */
public class CropOverlayView extends View {
    /** Static, as CropUtils reads it. */
    private static boolean fixedAspectRatio;

    /**
     * Width over height, applied while fixedAspectRatio is set.
     */
    private float aspectRatio = 1;
    /** Where the image is drawn. */
    Rect imageRect;
    private TouchTarget touchTarget;
    private Pair<Float, Float> delta;
    /**
     * Pixels from CropUtils.dpToPx, used both as the handle touch radius and as the snap radius;
     * the outline is an eighth of it.
     */
    private final float radius;
    private final Paint paint = new Paint();

    public CropOverlayView(Context context) {
        super(context);
        radius = CropUtils.dpToPx(context);
        paint.setStrokeWidth(radius / 8);
    }

    public static boolean isFixedAspectRatio() {
        return fixedAspectRatio;
    }

    /** Fixes or frees the window's ratio of width to height and starts the window again. */
    public void setFixedAspectRatio(boolean fixed, float aspectRatio) {
        fixedAspectRatio = fixed;
        this.aspectRatio = aspectRatio;
        // Before the image rectangle is known there is nothing to reset; setImageRect resets the
        // window once it arrives.
        if (imageRect != null) resetWindow();
    }

    /** Sets where the image is drawn; a new place starts the window again. */
    void setImageRect(Rect rect) {
        // Layout passes that keep the same rectangle leave the user's window unchanged.
        if (rect.equals(imageRect)) return;
        imageRect = rect;
        resetWindow();
    }

    /** Sets the window to the largest one of the ratio, centred in the image. */
    private void resetWindow() {
        float w = imageRect.width();
        float h = imageRect.height();
        // An 800×600 image at ratio 0.5625: 800 exceeds 337.5, so the window is 337.5×600. A free
        // ratio keeps the whole image.
        if (fixedAspectRatio && w > h * aspectRatio) w = h * aspectRatio;
        else if (fixedAspectRatio) h = w / aspectRatio;
        CropBounds.LEFT.setCoordinate(imageRect.exactCenterX() - w / 2);
        CropBounds.TOP.setCoordinate(imageRect.exactCenterY() - h / 2);
        CropBounds.RIGHT.setCoordinate(imageRect.exactCenterX() + w / 2);
        CropBounds.BOTTOM.setCoordinate(imageRect.exactCenterY() + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (imageRect == null) return;
        float l = CropBounds.LEFT.getCoordinate(), t = CropBounds.TOP.getCoordinate();
        float r = CropBounds.RIGHT.getCoordinate(), b = CropBounds.BOTTOM.getCoordinate();
        canvas.save();
        // Clipping out the window makes the fill darken only the image around it; restore removes
        // the clip before the outline is drawn.
        canvas.clipRect(l, t, r, b, Region.Op.DIFFERENCE);
        paint.setColor(0xB0000000);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(imageRect, paint);
        canvas.restore();
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(l, t, r, b, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageRect == null) return false;
        float x = event.getX(), y = event.getY();
        float l = CropBounds.LEFT.getCoordinate(), t = CropBounds.TOP.getCoordinate();
        float r = CropBounds.RIGHT.getCoordinate(), b = CropBounds.BOTTOM.getCoordinate();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchTarget = CropUtils.getTouchedHandle(x, y, l, t, r, b, radius);
                // The offset from the touch to the handle, added on each move so the window does
                // not jump to the finger.
                delta = CropUtils.getHandleDelta(touchTarget, x, y, l, t, r, b);
                // Claims the gesture only when a handle was hit.
                return touchTarget != null;
            case MotionEvent.ACTION_MOVE:
                if (touchTarget == null) return false;
                touchTarget.getConstraint().updateCropWindow(x + delta.first, y + delta.second, aspectRatio, imageRect, radius);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchTarget = null;
                return true;
        }
        return false;
    }
}
