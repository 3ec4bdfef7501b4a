/*
 * Converts wallpapers to and from the tables keyed on images. The public constructor uses the
 * wallpapers table, and subclasses pick recent or favorites through the package-private one.
 * Storing an image again overwrites its category name and id instead of adding a row.
 */
package com.telrovel.axprofile.utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.telrovel.axprofile.models.ThumbnailListItem;
import com.telrovel.axprofile.models.ThumbnailRowItem;

import java.util.List;

/**
 * Stored wallpapers, keyed on the image, so that storing one again adds no duplicate.
 */
public class WallpaperStore extends Store<ThumbnailListItem>
{
    public WallpaperStore(Context context)
    {
        this(context, "wallpapers");
    }

    WallpaperStore(Context context, String table)
    {
        super(context, table);
    }

    @Override
    ThumbnailListItem read(Cursor cursor)
    {
        // Rows come back as ThumbnailRowItem, so callers can cast to reach getTitle and
        // getSubtitle.
        return new ThumbnailRowItem(cursor.getString(1), cursor.getString(0), cursor.getString(2));
    }

    @Override
    ContentValues values(ThumbnailListItem item)
    {
        ContentValues values = new ContentValues();
        values.put("images", item.getImageUrl());
        values.put("cat_name", item.getCategoryName());
        values.put("cid", item.getCategoryId());
        return values;
    }

    public void addItem(ThumbnailListItem item)
    {
        insert(item);
    }

    /** The stored wallpapers of the category with id categoryId. */
    public List<ThumbnailListItem> getCategory(String categoryId)
    {
        // Matches the cid column and keeps rowid order; an unknown id gives an empty list.
        return query("cid = ?", categoryId);
    }
}
