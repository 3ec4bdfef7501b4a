package com.a.a.b;

import android.widget.ImageView;

import com.a.a.b.a.m;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for Universal Image Loader's ImageLoader under the shortened names of a shrunk build.
 * Hands on to Universal Image Loader 1.9.5.
 */
public class g
{
    private static final g INSTANCE = new g();

    /** getInstance */
    public static g a()
    {
        return INSTANCE;
    }

    /** init */
    public void a(h configuration)
    {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** displayImage */
    public void a(String uri, ImageView imageView, DisplayImageOptions options, m listener)
    {
        ImageLoader.getInstance().displayImage(uri, imageView, options, listener);
    }
}
