/*
 * Gives a grid title and subtitle over ThumbnailListItem's data, with no fields of its own.
 */
package com.telrovel.axprofile.models;

/**
 * A wallpaper in a grid: the title is its image name and the subtitle its category's name.
 */
public class ThumbnailRowItem extends ThumbnailListItem
{
    public ThumbnailRowItem(String categoryName, String imageUrl, String categoryId)
    {
        super(categoryName, imageUrl, categoryId);
    }

    public String getTitle()
    {
        return getImageUrl();
    }

    public String getSubtitle()
    {
        // Reads through the getter, so a later setCategoryName also changes the subtitle.
        return getCategoryName();
    }
}
