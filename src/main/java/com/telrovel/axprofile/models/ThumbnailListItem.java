/*
 * A mutable record for one wallpaper, built empty and filled through the setters, or built whole
 * with the three-argument constructor.
 */
package com.telrovel.axprofile.models;

/**
 * A wallpaper: its image name and the id and name of its category.
 */
public class ThumbnailListItem
{
    private String categoryName;
    private String imageUrl;
    private String categoryId;

    /**
     * All fields stay null until they are set.
     */
    public ThumbnailListItem()
    {
    }

    /**
     * The order is category name, image, category id, which differs from the wallpaper tables'
     * column order; that is why the cursor readers pass columns 1, 0, 2.
     */
    public ThumbnailListItem(String categoryName, String imageUrl, String categoryId)
    {
        this.categoryName = categoryName;
        this.imageUrl = imageUrl;
        this.categoryId = categoryId;
    }

    public String getCategoryName()
    {
        return categoryName;
    }

    public void setCategoryName(String categoryName)
    {
        this.categoryName = categoryName;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(String categoryId)
    {
        this.categoryId = categoryId;
    }
}
