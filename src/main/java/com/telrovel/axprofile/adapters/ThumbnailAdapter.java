/*
 * A ThumbnailRowAdapter fixed to the thumbnail_cell layout, taking the list first and passing the
 * column count through unread.
 */
package com.telrovel.axprofile.adapters;

import android.content.Context;

import com.telrovel.axprofile.R;

import java.util.List;

/**
 * The favourites' thumbnails.
 */
public class ThumbnailAdapter extends ThumbnailRowAdapter
{
    public ThumbnailAdapter(List items, Context context, int columns)
    {
        super(context, R.layout.thumbnail_cell, items, columns);
    }
}
