package com.telrovel.axprofile.cropper;

import android.graphics.Rect;

/**
 * Moves the given edge, then resizes the top and bottom edges equally around the centre to keep
 * the aspect ratio, pulling them back inside the image when they leave it.
 */
class TopBottomConstraint extends CropConstraint {
    private CropBounds bounds;

    /**
     * @param bounds the crop bounds that are enforced by this constraint
     */
    TopBottomConstraint(CropBounds bounds) {
        super(null, bounds);
        this.bounds = bounds;
    }

    @Override
    void enforceBounds(float x, float y, float aspectRatio, Rect drawRect, float snapRadius) {
        // The grabbed edge is moved first. The height is then recomputed from the width that
        // results.
        bounds.adjustCoordinate(x, y, drawRect, snapRadius, aspectRatio);
        float l = CropBounds.LEFT.getCoordinate();
        float t = CropBounds.TOP.getCoordinate();
        float r = CropBounds.RIGHT.getCoordinate();
        float b = CropBounds.BOTTOM.getCoordinate();

        // half of the height change needed to match the aspect ratio
        float yDif = (CropMath.calculateHeight(l, r, aspectRatio) - (b - t)) / 2;
        // The height change is split evenly, so the vertical centre stays put. For example, a
        // target height of 120 against a current height of 100 gives yDif 10, and both edges move
        // 10 outward.
        CropBounds.TOP.setCoordinate(t - yDif);
        CropBounds.BOTTOM.setCoordinate(yDif + b);

        // An edge beyond the margin is snapped back, and the opposite edge is offset by the
        // negated snap amount. This happens only if the resulting rectangle stays in bounds. The
        // ratio is then re-applied. Top is handled before bottom.
        if (CropBounds.TOP.isOutsideMargin(drawRect, snapRadius)
                && !bounds.isNewRectangleOutOfBounds(CropBounds.TOP, drawRect, aspectRatio)) {
            float change = CropBounds.TOP.snapToRect(drawRect);
            CropBounds.BOTTOM.offset(-change);
            bounds.adjustCoordinate(aspectRatio);
        }

        if (CropBounds.BOTTOM.isOutsideMargin(drawRect, snapRadius)
                && !bounds.isNewRectangleOutOfBounds(CropBounds.BOTTOM, drawRect, aspectRatio)) {
            float change = CropBounds.BOTTOM.snapToRect(drawRect);
            CropBounds.TOP.offset(-change);
            bounds.adjustCoordinate(aspectRatio);
        }
    }
}
