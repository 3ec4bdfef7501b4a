package com.telrovel.axprofile.cropper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * Computes where an image is drawn when it is fit-centred inside a view.
 */
public class ImageFitUtils {
    public static Rect computeFitRect(Bitmap cropImage, View imageView) {
        int originalImageWidth = cropImage.getWidth();
        int originalImageHeight = cropImage.getHeight();
        int imageViewWidth = imageView.getWidth();
        int imageViewHeight = imageView.getHeight();
        // If the view has zero size, for example before layout, the result is an empty rect at
        // 0,0.
        return computeCenteredRect(originalImageWidth, originalImageHeight, imageViewWidth, imageViewHeight);
    }

    public static Rect computeFitRectFromSize(int imageWidth, int imageHeight, int imageViewWidth, int imageViewHeight) {
        return computeCenteredRect(imageWidth, imageHeight, imageViewWidth, imageViewHeight);
    }


    /**
     * Compute Rect of the image if the image is fit center.
     */
    private static Rect computeCenteredRect(int originalImageWidth, int originalImageHeight, int imageViewWidth, int imageViewHeight) {

        // A scale is only computed for a dimension in which the image is larger than the view
        double scaleImageHeight = Double.POSITIVE_INFINITY;
        // The scale stays infinite on any axis where the image already fits, so the image is never
        // enlarged.
        double scaleImageWidth = Double.POSITIVE_INFINITY;
        if (imageViewWidth < originalImageWidth) scaleImageWidth = (double) imageViewWidth / originalImageWidth;
        if (imageViewHeight < originalImageHeight) scaleImageHeight = (double) imageViewHeight / originalImageHeight;

        double finalWidth;
        double finalHeight;
        // infinite == not scaled in that dimension.
        if (scaleImageWidth == Double.POSITIVE_INFINITY && scaleImageHeight == Double.POSITIVE_INFINITY) {
            finalWidth = originalImageWidth;
            finalHeight = originalImageHeight;
        } else if (scaleImageWidth <= scaleImageHeight) { // fit to width
            finalWidth = imageViewWidth;
            finalHeight = originalImageHeight * finalWidth / originalImageWidth;
        } else { // fit to height
            finalHeight = imageViewHeight;
            finalWidth = originalImageWidth * finalHeight / originalImageHeight;
        }

        // Compute the x/y based on the necessary padding.
        int left, top;
        // The exact double comparison holds because finalWidth was assigned straight from the int
        // view width.
        if (finalWidth == imageViewWidth) { // Padding on y because we scaled to fit width
            left = 0;
            top = (int) Math.round((imageViewHeight - finalHeight) / 2);
        } else if (finalHeight == imageViewHeight) { // Padding on x because we scaled to fit height
            left = (int) Math.round((imageViewWidth - finalWidth) / 2);
            top = 0;
        } else { // No scaling, center in both axes
            left = (int) Math.round((imageViewWidth - finalWidth) / 2);
            top = (int) Math.round((imageViewHeight - finalHeight) / 2);
        }
        // The size is rounded up so a fractional size still covers its last pixel. The rect can
        // therefore be one pixel larger than the exact fit.
        return new Rect(left, top, left + (int) Math.ceil(finalWidth),
                top + (int) Math.ceil(finalHeight));

    }


}
