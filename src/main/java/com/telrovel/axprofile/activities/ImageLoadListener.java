/*
 * Shows and hides a page's loading spinner around one image load: it becomes visible when loading
 * starts and is hidden when loading completes or fails. On failure, a short toast explains the
 * cause, using the pager adapter's slide activity as its context.
 */
package com.telrovel.axprofile.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener
{
    final SlideImagePagerAdapter pagerAdapter;
    final ProgressBar progressBar;

    ImageLoadListener(SlideImagePagerAdapter pagerAdapter, ProgressBar progressBar)
    {
        this.pagerAdapter = pagerAdapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        String message = null;
        // Each FailReason type selects its own fixed message. The toast is shown for every
        // failure, and only then is the spinner hidden.
        switch (failReason.getType())
        {
            case IO_ERROR:
                message = "خطا در اتصال به اینترنت";
                break;
            case DECODING_ERROR:
                message = "تصویر نمیتواند باز شود";
                break;
            case NETWORK_DENIED:
                message = "دانلود با خطا مواجه شد";
                break;
            case OUT_OF_MEMORY:
                message = "خطای کافی نبودن حافظه";
                break;
            case UNKNOWN:
                message = "خطای ناشناخته";
                break;
        }
        Toast.makeText(pagerAdapter.slideImage, message, Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        progressBar.setVisibility(View.GONE);
    }
}
