/*
 * Decides which part of a crop window a touch grabs and how far the touch sits from that part.
 * getTouchedHandle tests the four corners first, then the interior and the four edges in an order
 * set by CropOverlayView's fixed-aspect-ratio flag, and returns a TouchTarget or null.
 * getHandleDelta takes that target and the same window coordinates and returns the offset from the
 * touch to the grabbed point. dpToPx gives a fixed 24dp length in pixels. Every method is static
 * and none keeps state of its own.
 */
package com.telrovel.axprofile.cropper;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;
import android.util.TypedValue;

/**
 * Hit-testing helpers for the handles of the crop window.
 */
public class CropUtils {

    /**
     * Returns 24dp converted to pixels.
     */
    public static float dpToPx(Context context) {
        // The length is fixed at 24dp and scaled by the display density, so at a density of 2.0 it
        // returns 48 pixels.
        Resources r = context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, r.getDisplayMetrics());
    }

    /**
     * The tolerance area is a square, not a circle, and its border counts as near: with tolerance
     * 10, (10, 10) is near (0, 0) while (11, 0) is not.
     */
    private static boolean isNearPoint(float x1, float y1, float x2, float y2, float tolerance) {
        return (Math.abs(x1 - x2) <= tolerance && Math.abs(y1 - y2) <= tolerance);
    }

    /**
     * Determines if the coordinate is in the rectangle defined by left, top, right, bottom.
     */
    private static boolean isInRect(float x, float y, float left, float top, float right, float bottom) {
        // Strict comparisons leave out the border itself, so a point lying exactly on an edge line
        // is not inside.
        return x > left && x < right && y > top && y < bottom;
    }

    /**
     * Determines the specific edge or corner handle a given coordinate should grab. If the point does
     * not fall in the handle's grab area, then null is returned.
     */
    public static TouchTarget getTouchedHandle(float x, float y, float left, float top, float right, float bottom, float targetRadius) {
        // Corners are tested first, so a touch near a corner grabs the corner even though it is
        // also near two edges. With a free aspect ratio the interior test comes before the edges,
        // so any point strictly inside is CENTER and edges only catch points on or just outside
        // the border. With a fixed ratio the edges are tested before the interior. For a window
        // 0,0,100,100 and radius 10, the point (50, 5) gives CENTER when free and TOP when fixed,
        // and (150, 150) gives null.
        TouchTarget touchTarget;

        if (isNearPoint(x, y, left, top, targetRadius))
            touchTarget = TouchTarget.TOP_LEFT;
        else if (isNearPoint(x, y, right, top, targetRadius))
            touchTarget = TouchTarget.TOP_RIGHT;
        else if (isNearPoint(x, y, left, bottom, targetRadius))
            touchTarget = TouchTarget.BOTTOM_LEFT;
        else if (isNearPoint(x, y, right, bottom, targetRadius))
            touchTarget = TouchTarget.BOTTOM_RIGHT;
        else if (isInRect(x, y, left, top, right, bottom) && isFreeAspectRatio())
            touchTarget = TouchTarget.CENTER;
        else if (isOnHorizontalEdge(x, y, left, right, top, targetRadius))
            touchTarget = TouchTarget.TOP;
        else if (isOnHorizontalEdge(x, y, left, right, bottom, targetRadius))
            touchTarget = TouchTarget.BOTTOM;
        else if (isOnVerticalEdge(x, y, left, top, bottom, targetRadius))
            touchTarget = TouchTarget.LEFT;
        else if (isOnVerticalEdge(x, y, right, top, bottom, targetRadius))
            touchTarget = TouchTarget.RIGHT;
        else if (isInRect(x, y, left, top, right, bottom) && !isFreeAspectRatio())
        /* With a fixed aspect ratio, grabbing inside the window
         * moves the entire crop window without resizing it.
         */
            touchTarget = TouchTarget.CENTER;
        else touchTarget = null;

        return touchTarget;
    }

    /**
     * Returns the difference between (x,y) and a Handle.
     */
    public static Pair<Float, Float> getHandleDelta(TouchTarget targetHandle, float x, float y,
                                                    float left, float top, float right, float bottom) {
        // A null target yields a null pair rather than a zero offset, so callers must check the
        // result for null.
        if (targetHandle == null) return null;
        float x_diff;
        float y_diff;
        // Each case subtracts the touch from the grabbed point, and edge cases leave the other
        // axis at zero; for TOP_LEFT at (10, 20) touched at (12, 25) the result is (-2, -5).
        switch (targetHandle) {
            case TOP_LEFT:
                x_diff = left - x;
                y_diff = top - y;
                break;
            case TOP_RIGHT:
                x_diff = right - x;
                y_diff = top - y;
                break;
            case BOTTOM_LEFT:
                x_diff = left - x;
                y_diff = bottom - y;
                break;
            case BOTTOM_RIGHT:
                x_diff = right - x;
                y_diff = bottom - y;
                break;
            case LEFT:
                x_diff = left - x;
                y_diff = 0;
                break;
            case TOP:
                x_diff = 0;
                y_diff = top - y;
                break;
            case RIGHT:
                x_diff = right - x;
                y_diff = 0;
                break;
            case BOTTOM:
                x_diff = 0;
                y_diff = bottom - y;
                break;
            case CENTER:
                // The window centre is the reference, so for 0,0,100,100 touched at (40, 60) the
                // offset is (10, -10).
                x_diff = (left + right) / 2.0f - x;
                y_diff = (top + bottom) / 2.0f - y;
                break;
            default:
                x_diff = 0;
                y_diff = 0;
                break;
        }
        return new Pair<>(x_diff, y_diff);
    }

    private static boolean isFreeAspectRatio() {
        // Reads the static flag on CropOverlayView, so the result follows whatever that class
        // holds at the moment of the call.
        return (!CropOverlayView.isFixedAspectRatio());
    }

    private static boolean isOnHorizontalEdge(float x, float y, float left, float right, float edgeY, float targetRadius) {
        // x must lie strictly between left and right, while y may be up to targetRadius above or
        // below the edge line, the limit included.
        return (x > left && x < right)
                && Math.abs(y - edgeY) <= targetRadius;
    }

    private static boolean isOnVerticalEdge(float x, float y, float edgeX, float top, float bottom, float targetRadius) {
        // y must lie strictly between top and bottom, while x may be up to targetRadius either
        // side of the edge line, the limit included.
        return Math.abs(x - edgeX) <= targetRadius
                && (y > top && y < bottom);
    }
}
