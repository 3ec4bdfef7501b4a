/*
 * The favorites table, read as FavoriteItem objects. Adding an image that is already stored
 * replaces its row.
 */
package com.telrovel.axprofile.utilities;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

/**
 * The wallpapers that the user marked as favourites.
 */
public class FavoriteStore extends WallpaperStore
{
    public FavoriteStore(Context context)
    {
        super(context, "favorites");
    }

    @Override
    FavoriteItem read(Cursor cursor)
    {
        // The columns are images, cat_name, cid, and the constructor takes name, image, id, hence
        // the order 1, 0, 2.
        return new FavoriteItem(cursor.getString(1), cursor.getString(0), cursor.getString(2));
    }

    @SuppressWarnings("unchecked")
    public List<FavoriteItem> findFavorites(String url)
    {
        // query is typed for ThumbnailListItem, but every row comes from this class's read, so
        // each element is a FavoriteItem.
        return (List<FavoriteItem>) (List<?>) query("images = ?", url);
    }

    public void add(FavoriteItem item)
    {
        insert(item);
    }

    public void remove(String url)
    {
        db.delete(table, "images = ?", new String[]{url});
    }
}
