/*
 * A WallpaperStore over the recent table, with the same columns, key and mapping as the wallpapers
 * table.
 */
package com.telrovel.axprofile.utilities;

import android.content.Context;

/**
 * The newest wallpapers last read from the API, shown when there is no connection.
 */
public class RecentStore extends WallpaperStore
{
    public RecentStore(Context context)
    {
        super(context, "recent");
    }
}
