package com.telrovel.axprofile.cropper;

import android.graphics.Rect;

/**
 * Moves the given edge, then resizes the left and right edges equally around the centre to keep
 * the aspect ratio, pulling them back inside the image when they leave it.
 */
class LeftRightConstraint extends CropConstraint {
    private CropBounds bounds;

    /**
     * @param bounds the crop bounds that are enforced by this constraint
     */
    LeftRightConstraint(CropBounds bounds) {
        super(bounds, null);
        this.bounds = bounds;
    }

    @Override
    void enforceBounds(float x, float y, float aspectRatio, Rect drawRect, float snapRadius) {
        // The grabbed edge is moved first. The width is then recomputed from the height that
        // results.
        bounds.adjustCoordinate(x, y, drawRect, snapRadius, aspectRatio);
        float l = CropBounds.LEFT.getCoordinate();
        float t = CropBounds.TOP.getCoordinate();
        float r = CropBounds.RIGHT.getCoordinate();

        // half of the width change needed to match the aspect ratio
        float xDif = (CropMath.calculateWidth(t, CropBounds.BOTTOM.getCoordinate(), aspectRatio) - (r - l)) / 2;

        // The width change is split evenly, so the horizontal centre stays put. For example, a
        // target width of 200 against a current width of 160 gives xDif 20, and both edges move 20
        // outward.
        CropBounds.LEFT.setCoordinate(l - xDif);
        CropBounds.RIGHT.setCoordinate(xDif + r);

        // An edge beyond the margin is snapped back, and the opposite edge is offset by the
        // negated snap amount. This happens only if the resulting rectangle stays in bounds. The
        // ratio is then re-applied. Left is handled before right.
        if (CropBounds.LEFT.isOutsideMargin(drawRect, snapRadius)
                && !bounds.isNewRectangleOutOfBounds(CropBounds.LEFT, drawRect, aspectRatio)) {
            float change = CropBounds.LEFT.snapToRect(drawRect);
            CropBounds.RIGHT.offset(-change);
            bounds.adjustCoordinate(aspectRatio);
        }

        if (CropBounds.RIGHT.isOutsideMargin(drawRect, snapRadius)
                && !bounds.isNewRectangleOutOfBounds(CropBounds.RIGHT, drawRect, aspectRatio)) {
            float change = CropBounds.RIGHT.snapToRect(drawRect);
            CropBounds.LEFT.offset(-change);
            bounds.adjustCoordinate(aspectRatio);
        }
    }
}
