/*
 * Maps each handle to the constraint that moves the window while that handle is dragged;
 * CropOverlayView fetches it through getConstraint on each move. Each constant owns one constraint
 * instance, which every drag of that handle shares.
 */
package com.telrovel.axprofile.cropper;

import android.graphics.Rect;

/**
 * The handles of the crop window and what moves the window for each. TOP and BOTTOM change the
 * height, so LeftRightConstraint fits the width to it; LEFT and RIGHT the other way round.
 */
public enum TouchTarget {
    TOP_LEFT(new CropConstraint(CropBounds.TOP, CropBounds.LEFT)),
    TOP_RIGHT(new CropConstraint(CropBounds.TOP, CropBounds.RIGHT)),
    BOTTOM_LEFT(new CropConstraint(CropBounds.BOTTOM, CropBounds.LEFT)),
    BOTTOM_RIGHT(new CropConstraint(CropBounds.BOTTOM, CropBounds.RIGHT)),
    LEFT(new TopBottomConstraint(CropBounds.LEFT)),
    TOP(new LeftRightConstraint(CropBounds.TOP)),
    RIGHT(new TopBottomConstraint(CropBounds.RIGHT)),
    BOTTOM(new LeftRightConstraint(CropBounds.BOTTOM)),
    /** Moves the whole window after the touch, snapping it inside the image. */
    CENTER(new CropConstraint(null, null) {
        @Override
        void updateCropWindow(float x, float y, float aspectRatio, Rect drawRect, float snapRadius) {
            // The drag point, with the touch-down offset added, is taken as the new centre, and dx
            // and dy are the shift to it.
            float dx = x - (CropBounds.LEFT.getCoordinate() + CropBounds.RIGHT.getCoordinate()) / 2;
            float dy = y - (CropBounds.TOP.getCoordinate() + CropBounds.BOTTOM.getCoordinate()) / 2;
            // Every edge moves by the same amount, so the window keeps its size.
            for (CropBounds edge : CropBounds.values()) edge.offset(edge.ordinal() % 2 == 0 ? dx : dy);
            snap(CropBounds.LEFT, CropBounds.RIGHT, drawRect, snapRadius);
            snap(CropBounds.TOP, CropBounds.BOTTOM, drawRect, snapRadius);
        }

        private void snap(CropBounds low, CropBounds high, Rect rect, float snapRadius) {
            // Only one side of each axis snaps, and snapping the low edge moves the high edge by
            // the same change: LEFT at 90 over rect.left 100 shifts both edges by 10.
            if (low.isOutsideMargin(rect, snapRadius)) high.offset(low.snapToRect(rect));
            else if (high.isOutsideMargin(rect, snapRadius)) low.offset(high.snapToRect(rect));
        }
    });

    private final CropConstraint constraint;

    TouchTarget(CropConstraint constraint) {
        this.constraint = constraint;
    }

    CropConstraint getConstraint() {
        return constraint;
    }
}
