package com.a.a.b.a;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Stand-in for Universal Image Loader's SimpleImageLoadingListener under the shortened names of a
 * shrunk build. Hands on to Universal Image Loader 1.9.5.
 */
public class m extends SimpleImageLoadingListener
{
    /** onLoadingStarted */
    public void a(String imageUri, View view)
    {
    }

    /** onLoadingFailed */
    public void a(String imageUri, View view, b failReason)
    {
    }

    /** onLoadingComplete */
    public void a(String imageUri, View view, Bitmap loadedImage)
    {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
        a(imageUri, view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        a(imageUri, view, new b(failReason));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        a(imageUri, view, loadedImage);
    }
}
