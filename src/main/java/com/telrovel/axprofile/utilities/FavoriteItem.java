/*
 * A favourite wallpaper; getUrl returns the image name, the key that FavoriteStore uses for
 * lookups and removal.
 */
package com.telrovel.axprofile.utilities;

import com.telrovel.axprofile.models.ThumbnailRowItem;

/**
 * A favourite wallpaper; its URL is the image name.
 */
public class FavoriteItem extends ThumbnailRowItem
{
    public FavoriteItem(String categoryName, String imageUrl, String categoryId)
    {
        super(categoryName, imageUrl, categoryId);
    }

    public String getUrl()
    {
        return getImageUrl();
    }
}
