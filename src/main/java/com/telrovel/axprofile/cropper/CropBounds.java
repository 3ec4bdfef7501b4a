/*
 * Holds the crop window in four enum constants whose coordinates are static shared state, so there
 * is one window for all views. Handlers call adjustCoordinate to move an edge to a drag with
 * snapping and a minimum size, and the ratio form to derive an edge from the other three.
 * snapToRect together with offset slides the window back inside the image. Even ordinals hold x
 * coordinates and odd ordinals hold y coordinates.
 */
package com.telrovel.axprofile.cropper;

import android.graphics.Rect;

/**
 * The edges of the crop window with their coordinates in view pixels. An edge's opposite is two
 * places on; LEFT and TOP are the low edges.
 */
enum CropBounds {
    LEFT, TOP, RIGHT, BOTTOM;

    /**
     * Minimum side of the window in view pixels.
     */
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
     * Moves this edge to the touch, snapping it to the image's edge within snapRadius or beyond,
     * and keeps it MIN_SIZE from the opposite edge (with a fixed ratio, so that both sides are).
     */
    void adjustCoordinate(float x, float y, Rect rect, float snapRadius, float aspectRatio) {
        float ratio = CropOverlayView.isFixedAspectRatio() ? aspectRatio : 1;
        // Scaled so that both sides stay at least MIN_SIZE: at ratio 0.5625 an x edge stays 40
        // apart and a y edge about 71 apart, which is 40 wide at that ratio.
        float min = MIN_SIZE * Math.max(1, ordinal() % 2 == 0 ? ratio : 1 / ratio);
        coordinate = ordinal() % 2 == 0 ? x : y;
        if (isOutsideMargin(rect, snapRadius)) coordinate = imageEdge(rect);
        float opposite = opposite().coordinate;
        // A low edge may not pass opposite − min and a high edge may not pass opposite + min. This
        // clamp runs after the snap, so it wins over it.
        coordinate = ordinal() < 2 ? Math.min(coordinate, opposite - min) : Math.max(coordinate, opposite + min);
    }

    /** Sets this edge from the other three for the aspect ratio. */
    void adjustCoordinate(float aspectRatio) {
        coordinate = fromRatio(ordinal(), coordinates(), aspectRatio);
    }

    /** Whether this edge is beyond the image's edge or less than margin inside it. */
    boolean isOutsideMargin(Rect rect, float margin) {
        // The distance is measured inward from the image edge: LEFT at 105 with rect.left at 100
        // gives 5, so with a margin of 20 it counts as outside.
        return (ordinal() < 2 ? coordinate - imageEdge(rect) : imageEdge(rect) - coordinate) < margin;
    }

    /**
     * Whether snapping edge to the image, offsetting its opposite by the negated snap amount and
     * setting this edge for the ratio would put the window outside the image.
     */
    boolean isNewRectangleOutOfBounds(CropBounds edge, Rect rect, float aspectRatio) {
        float[] c = coordinates();
        // Works on a copy of the coordinates, so no edge is actually changed.
        float change = edge.imageEdge(rect) - edge.coordinate;
        c[edge.ordinal()] += change;
        c[edge.opposite().ordinal()] -= change;
        c[ordinal()] = fromRatio(ordinal(), c, aspectRatio);
        return c[0] < rect.left || c[1] < rect.top || c[2] > rect.right || c[3] > rect.bottom;
    }

    /** Moves this edge onto the image's edge and returns how far it moved. */
    float snapToRect(Rect rect) {
        float change = imageEdge(rect) - coordinate;
        coordinate += change;
        return change;
    }

    private CropBounds opposite() {
        // Adding 2 mod 4 pairs LEFT with RIGHT and TOP with BOTTOM.
        return values()[(ordinal() + 2) % 4];
    }

    private float imageEdge(Rect rect) {
        return new int[]{rect.left, rect.top, rect.right, rect.bottom}[ordinal()];
    }

    private static float[] coordinates() {
        return new float[]{LEFT.coordinate, TOP.coordinate, RIGHT.coordinate, BOTTOM.coordinate};
    }

    /** The coordinate of edge i that gives the ratio with the other edges in c. */
    private static float fromRatio(int i, float[] c, float aspectRatio) {
        float w = CropMath.calculateWidth(c[1], c[3], aspectRatio);
        float h = CropMath.calculateHeight(c[0], c[2], aspectRatio);
        // TOP at 0, BOTTOM at 160 and ratio 0.5 give w = 80, so RIGHT becomes LEFT + 80.
        return i == 0 ? c[2] - w : i == 1 ? c[3] - h : i == 2 ? c[0] + w : c[1] + h;
    }
}
