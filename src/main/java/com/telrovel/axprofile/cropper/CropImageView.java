/*
 * Stacks an ImageView and a CropOverlayView at full size. Setting a bitmap requests a layout. Each
 * layout computes, through ImageFitUtils, where the bitmap is drawn and hands that rectangle to
 * the overlay, which places the CropBounds window. getCroppedImage maps that window back to bitmap
 * pixels.
 */
package com.telrovel.axprofile.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a bitmap, fit inside the view without enlarging it, with the crop window over it.
 */
public class CropImageView extends FrameLayout {
    private final ImageView imageView;
    private final CropOverlayView overlay;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // CENTER_INSIDE draws the image where ImageFitUtils places it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        overlay = new CropOverlayView(context);
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added after the image so it draws on top and receives touches first.
        addView(overlay, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        requestLayout();
    }

    public void setFixedAspectRatio(float aspectRatio) {
        overlay.setFixedAspectRatio(true, aspectRatio);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skipped until a bitmap is set, so until then the overlay has no rectangle and ignores
        // touches.
        if (bitmap != null) overlay.setImageRect(ImageFitUtils.computeFitRect(bitmap, imageView));
    }

    /** Returns the part of the bitmap under the crop window. */
    public Bitmap getCroppedImage() {
        // Needs both a bitmap and a laid-out rectangle.
        Rect rect = overlay.imageRect;
        // View-to-bitmap scale: a 2000-pixel bitmap drawn 500 wide gives 4, so LEFT at 150 over
        // rect.left 100 maps to x = 200.
        float sx = (float) bitmap.getWidth() / rect.width();
        float sy = (float) bitmap.getHeight() / rect.height();
        int x = Math.round((CropBounds.LEFT.getCoordinate() - rect.left) * sx);
        int y = Math.round((CropBounds.TOP.getCoordinate() - rect.top) * sy);
        // Rounding may reach a pixel past the bitmap, so the size is cut to it.
        int w = Math.min(bitmap.getWidth() - x, Math.round((CropBounds.RIGHT.getCoordinate() - CropBounds.LEFT.getCoordinate()) * sx));
        int h = Math.min(bitmap.getHeight() - y, Math.round((CropBounds.BOTTOM.getCoordinate() - CropBounds.TOP.getCoordinate()) * sy));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
