/*
 * Turns a handle drag into edge moves. With a free ratio, each named edge follows the drag on its
 * own. With a fixed ratio, enforceBounds moves both edges and then derives one of them from the
 * ratio. The ratio check reads the static flag of CropOverlayView.
 */
package com.telrovel.axprofile.cropper;

import android.graphics.Rect;

/**
 * Moves the window for a handle that moves horizontalEdge (TOP or BOTTOM) and verticalEdge (LEFT
 * or RIGHT), either null if it has none. Used as it is for the corners.
 */
class CropConstraint {
    private final CropBounds horizontalEdge;
    private final CropBounds verticalEdge;

    CropConstraint(CropBounds horizontalEdge, CropBounds verticalEdge) {
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    /** Moves the window for a drag to x, y (the touch plus the handle's delta). */
    void updateCropWindow(float x, float y, float aspectRatio, Rect drawRect, float snapRadius) {
        if (CropOverlayView.isFixedAspectRatio()) {
            enforceBounds(x, y, aspectRatio, drawRect, snapRadius);
            return;
        }
        if (horizontalEdge != null) horizontalEdge.adjustCoordinate(x, y, drawRect, snapRadius, aspectRatio);
        if (verticalEdge != null) verticalEdge.adjustCoordinate(x, y, drawRect, snapRadius, aspectRatio);
    }

    /** Moves the corner, then shortens the side that is too long for the ratio. */
    void enforceBounds(float x, float y, float aspectRatio, Rect drawRect, float snapRadius) {
        // Both edges must be non-null here, as they are for a corner.
        horizontalEdge.adjustCoordinate(x, y, drawRect, snapRadius, aspectRatio);
        verticalEdge.adjustCoordinate(x, y, drawRect, snapRadius, aspectRatio);
        float width = CropBounds.RIGHT.getCoordinate() - CropBounds.LEFT.getCoordinate();
        // With ratio 0.5, width 100 and height 160, the height allows a width of 80, so the
        // vertical edge moves in to make the width 80. Otherwise the horizontal edge is moved to
        // set the height.
        if (CropMath.calculateWidth(CropBounds.TOP.getCoordinate(), CropBounds.BOTTOM.getCoordinate(), aspectRatio) < width)
            verticalEdge.adjustCoordinate(aspectRatio);
        else horizontalEdge.adjustCoordinate(aspectRatio);
    }
}
