package com.telrovel.axprofile.cropper;

import android.graphics.Rect;

/**
 * The four edges of the crop window. Each constant holds its edge's coordinate in view pixels, so
 * there is one crop window, shared through these constants.
 */
enum CropBounds {
    LEFT, TOP, RIGHT, BOTTOM;

    /** The smallest width and height of the window, in pixels. */
    static final float MIN_SIZE = 40;

    private float coordinate;

    float getCoordinate() {
        return coordinate;
    }

    void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    void offset(float distance) {
        coordinate += distance;
    }

    /**
     * Moves this edge to the touch (x for LEFT and RIGHT, y for TOP and BOTTOM). Beyond the image's
     * edge or within snapRadius inside it, the edge snaps to the image's edge. It stays at least
     * MIN_SIZE from the opposite edge; with a fixed ratio, far enough that both sides are.
     */
    void adjustCoordinate(float x, float y, Rect rect, float snapRadius, float aspectRatio) {
        boolean vertical = this == LEFT || this == RIGHT;
        float ratio = CropOverlayView.isFixedAspectRatio() ? aspectRatio : 1;
        float min = MIN_SIZE * Math.max(1, vertical ? ratio : 1 / ratio);
        coordinate = vertical ? x : y;
        if (isOutsideMargin(rect, snapRadius)) coordinate = imageEdge(rect);
        float opposite = opposite().coordinate;
        coordinate = isLow() ? Math.min(coordinate, opposite - min) : Math.max(coordinate, opposite + min);
    }

    /**
     * Sets this edge from the other three so that the window has the aspect ratio.
     */
    void adjustCoordinate(float aspectRatio) {
        coordinate = fromRatio(ordinal(), coordinates(), aspectRatio);
    }

    /**
     * Whether this edge is beyond the image's edge or less than margin inside it.
     */
    boolean isOutsideMargin(Rect rect, float margin) {
        float inset = isLow() ? coordinate - imageEdge(rect) : imageEdge(rect) - coordinate;
        return inset < margin;
    }

    /**
     * Whether snapping edge to the image, offsetting its opposite edge by the negated snap amount
     * and then setting this edge for the ratio would leave any edge outside the image.
     */
    boolean isNewRectangleOutOfBounds(CropBounds edge, Rect rect, float aspectRatio) {
        float[] c = coordinates();
        float change = edge.imageEdge(rect) - edge.coordinate;
        c[edge.ordinal()] += change;
        c[edge.opposite().ordinal()] -= change;
        c[ordinal()] = fromRatio(ordinal(), c, aspectRatio);
        return c[0] < rect.left || c[1] < rect.top || c[2] > rect.right || c[3] > rect.bottom;
    }

    /**
     * Moves this edge onto the image's edge and returns how far it moved.
     */
    float snapToRect(Rect rect) {
        float old = coordinate;
        coordinate = imageEdge(rect);
        return coordinate - old;
    }

    private boolean isLow() {
        return this == LEFT || this == TOP;
    }

    private CropBounds opposite() {
        return values()[(ordinal() + 2) % 4];
    }

    private float imageEdge(Rect rect) {
        return this == LEFT ? rect.left : this == TOP ? rect.top : this == RIGHT ? rect.right : rect.bottom;
    }

    private static float[] coordinates() {
        return new float[]{LEFT.coordinate, TOP.coordinate, RIGHT.coordinate, BOTTOM.coordinate};
    }

    /**
     * The coordinate of the edge with ordinal i that gives the ratio with the other edges in c.
     */
    private static float fromRatio(int i, float[] c, float aspectRatio) {
        float width = CropMath.calculateWidth(c[1], c[3], aspectRatio);
        float height = CropMath.calculateHeight(c[0], c[2], aspectRatio);
        return i == 0 ? c[2] - width : i == 1 ? c[3] - height : i == 2 ? c[0] + width : c[1] + height;
    }
}
