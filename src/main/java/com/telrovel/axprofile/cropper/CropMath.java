/*
 * Derives width from height by multiplying by the ratio, and height from width by dividing by it.
 */
package com.telrovel.axprofile.cropper;

/**
 * Sizes of a window of a given aspect ratio (width / height).
 */
class CropMath {
    static float calculateWidth(float top, float bottom, float aspectRatio) {
        return (bottom - top) * aspectRatio;
    }

    static float calculateHeight(float left, float right, float aspectRatio) {
        return (right - left) / aspectRatio;
    }
}
