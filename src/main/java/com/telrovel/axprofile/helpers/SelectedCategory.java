/*
 * Shares the last opened category through static fields, set before the category screen starts.
 */
package com.telrovel.axprofile.helpers;

/**
 * The category that the user opened last; ActivityWallpaperByCategory reads it.
 */
public class SelectedCategory
{
    public static String categoryId;
    public static String categoryName;
}
