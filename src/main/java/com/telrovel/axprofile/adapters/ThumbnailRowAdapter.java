/*
 * Lists wallpaper items in a grid, each cell showing the item's image, loaded by name through the
 * shared Universal Image Loader. Its static showImage is also used by the other screens to load
 * any uploaded image.
 */
package com.telrovel.axprofile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.telrovel.axprofile.models.ThumbnailListItem;

import java.util.List;

/**
 * A grid cell a wallpaper, showing its thumbnail.
 */
public class ThumbnailRowAdapter extends ArrayAdapter<ThumbnailListItem>
{
    final int layout;

    /**
     * The grid's own column count sizes the cells, so columns (0 from the fragments) is not read.
     */
    @SuppressWarnings("unchecked")
    public ThumbnailRowAdapter(Context context, int layout, List items, int columns)
    {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The cell itself is cast to ImageView, so the layout's root must be an ImageView.
        View cell = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        showImage(getContext(), getItem(position).getImageUrl(), (ImageView) cell, null);
        return cell;
    }

    /**
     * Loads the uploaded image with the given name into view through the image loader; listener
     * may be null.
     */
    public static void showImage(Context context, String name, ImageView view, SimpleImageLoadingListener listener)
    {
        // The shared loader is initialised from the application context on each call, so no caller
        // has to set it up first.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        // The name is appended to the fixed upload base; null options make the loader use its
        // default display options.
        ImageLoader.getInstance().displayImage("http://images.example/pic//upload/" + name, view, null, listener);
    }
}
