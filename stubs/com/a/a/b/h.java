package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for Universal Image Loader's ImageLoaderConfiguration under the shortened names of a
 * shrunk build. Hands on to Universal Image Loader 1.9.5.
 */
public class h
{
    final ImageLoaderConfiguration configuration;

    private h(ImageLoaderConfiguration configuration)
    {
        this.configuration = configuration;
    }

    /** createDefault */
    public static h a(Context context)
    {
        return new h(ImageLoaderConfiguration.createDefault(context));
    }
}
