/*
 * Checks the crop overlay on a 400 by 300 image: which handle a touch picks, how drags move the
 * window when the ratio is fixed, and how images are fitted into a view. The crop window is held
 * in the CropBounds enum's coordinates, which all tests share. drag therefore sets all four edges
 * before it sends a down event and then a move event to the overlay.
 */
package com.telrovel.axprofile.cropper;

import static com.telrovel.axprofile.cropper.CropUtils.getTouchedHandle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Rect;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropperTest {
    private CropOverlayView overlay;

    @Before
    public void setUp() {
        overlay = new CropOverlayView(RuntimeEnvironment.getApplication());
        // Every test starts from this image rect, which bounds the drags and sets the initial
        // window.
        overlay.setImageRect(new Rect(0, 0, 400, 300));
    }

    /** Sets the window, drags from x0, y0 to x1, y1 and returns the window. */
    private float[] drag(float[] window, float x0, float y0, float x1, float y1) {
        // Relies on the CropBounds ordinals running LEFT, TOP, RIGHT, BOTTOM, the same order that
        // window returns.
        for (CropBounds edge : CropBounds.values()) edge.setCoordinate(window[edge.ordinal()]);
        overlay.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        overlay.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x1, y1, 0));
        return window();
    }

    private static float[] window() {
        return new float[]{CropBounds.LEFT.getCoordinate(), CropBounds.TOP.getCoordinate(),
                CropBounds.RIGHT.getCoordinate(), CropBounds.BOTTOM.getCoordinate()};
    }

    @Test
    public void touchedHandlePriorities() {
        overlay.setFixedAspectRatio(false, 1);
        // The window is 100,100 to 300,200 with a radius of 24. The point 110,110 is within reach
        // of both the left and top edges, and the corner wins.
        assertEquals(TouchTarget.TOP_LEFT, getTouchedHandle(110, 110, 100, 100, 300, 200, 24));
        // 200,110 is within 24 of the top edge but inside the window, and gives CENTER rather than
        // TOP.
        assertEquals(TouchTarget.CENTER, getTouchedHandle(200, 110, 100, 100, 300, 200, 24));
        // 200,90 lies just outside, above the top edge, so the edge itself is picked.
        assertEquals(TouchTarget.TOP, getTouchedHandle(200, 90, 100, 100, 300, 200, 24));
        // 350,150 is 50 right of the window, beyond the radius, so no handle is picked.
        assertNull(getTouchedHandle(350, 150, 100, 100, 300, 200, 24));
    }

    @Test
    public void fixedRatioDragsStayInsideAtTheRatio() {
        overlay.setFixedAspectRatio(true, 1);
        // The initial window is the largest square centred in the image.
        assertArrayEquals(new float[]{50, 0, 350, 300}, window(), 0.01f);
        // Bottom: the width passes the image's left, which snaps; the bottom follows the ratio.
        assertArrayEquals(new float[]{0, 100, 140, 240}, drag(new float[]{20, 100, 120, 200}, 70, 200, 70, 400), 0.01f);
        // Right: the height passes the top, which snaps likewise.
        assertArrayEquals(new float[]{100, 0, 240, 140}, drag(new float[]{100, 20, 200, 120}, 200, 70, 500, 70), 0.01f);
        // Corner: the side too long for the ratio is shortened.
        assertArrayEquals(new float[]{100, 100, 250, 250}, drag(new float[]{100, 100, 200, 200}, 200, 200, 500, 250), 0.01f);
        // Centre: the window moves whole and stops at the image's edges.
        assertArrayEquals(new float[]{300, 0, 400, 100}, drag(new float[]{100, 100, 200, 200}, 150, 150, 390, 10), 0.01f);
    }

    @Test
    public void fitsWideAndTallImages() {
        // An 800 by 400 image in a 400 by 400 view scales by half to 400 by 200 and is centred,
        // leaving 100 above and 100 below.
        assertEquals(new Rect(0, 100, 400, 300), ImageFitUtils.computeFitRectFromSize(800, 400, 400, 400));
        // 300 by 600 scales by two thirds to 200 by 400, centred with 100 at each side.
        assertEquals(new Rect(100, 0, 300, 400), ImageFitUtils.computeFitRectFromSize(300, 600, 400, 400));
    }
}
