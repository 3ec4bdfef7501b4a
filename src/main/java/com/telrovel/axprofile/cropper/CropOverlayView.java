package com.telrovel.axprofile.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the crop window over the image, with the rest of the image dimmed, and moves the window
 * on touch.
 */
public class CropOverlayView extends View {
    /** Static, as CropUtils reads it without a view. */
    private static boolean fixedAspectRatio;

    private float aspectRatio = 1;
    private Rect imageRect;
    private TouchTarget touchTarget;
    private Pair<Float, Float> delta;
    private final float radius;
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint();

    public CropOverlayView(Context context) {
        super(context);
        radius = CropUtils.dpToPx(context);
        dimPaint.setColor(0xB0000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(radius / 8);
    }

    public static boolean isFixedAspectRatio() {
        return fixedAspectRatio;
    }

    /**
     * Fixes the window's ratio of width to height, or frees it, and starts the window again.
     */
    public void setFixedAspectRatio(boolean fixed, float aspectRatio) {
        fixedAspectRatio = fixed;
        this.aspectRatio = aspectRatio;
        if (imageRect != null) resetWindow();
    }

    /**
     * Sets where the image is drawn. A new place starts the window again.
     */
    void setImageRect(Rect rect) {
        if (rect.equals(imageRect)) return;
        imageRect = rect;
        resetWindow();
    }

    Rect getImageRect() {
        return imageRect;
    }

    /**
     * Sets the window to the largest one of the ratio, centred in the image.
     */
    private void resetWindow() {
        float width = imageRect.width();
        float height = imageRect.height();
        if (fixedAspectRatio) {
            if (width > height * aspectRatio) width = height * aspectRatio;
            else height = width / aspectRatio;
        }
        CropBounds.LEFT.setCoordinate(imageRect.exactCenterX() - width / 2);
        CropBounds.TOP.setCoordinate(imageRect.exactCenterY() - height / 2);
        CropBounds.RIGHT.setCoordinate(imageRect.exactCenterX() + width / 2);
        CropBounds.BOTTOM.setCoordinate(imageRect.exactCenterY() + height / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (imageRect == null) return;
        float l = CropBounds.LEFT.getCoordinate();
        float t = CropBounds.TOP.getCoordinate();
        float r = CropBounds.RIGHT.getCoordinate();
        float b = CropBounds.BOTTOM.getCoordinate();
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, t, dimPaint);
        canvas.drawRect(imageRect.left, b, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, t, l, b, dimPaint);
        canvas.drawRect(r, t, imageRect.right, b, dimPaint);
        canvas.drawRect(l, t, r, b, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageRect == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float l = CropBounds.LEFT.getCoordinate();
                float t = CropBounds.TOP.getCoordinate();
                float r = CropBounds.RIGHT.getCoordinate();
                float b = CropBounds.BOTTOM.getCoordinate();
                touchTarget = CropUtils.getTouchedHandle(x, y, l, t, r, b, radius);
                delta = CropUtils.getHandleDelta(touchTarget, x, y, l, t, r, b);
                return touchTarget != null;
            case MotionEvent.ACTION_MOVE:
                if (touchTarget == null) return false;
                touchTarget.getConstraint().updateCropWindow(x + delta.first, y + delta.second,
                        aspectRatio, imageRect, radius);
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
