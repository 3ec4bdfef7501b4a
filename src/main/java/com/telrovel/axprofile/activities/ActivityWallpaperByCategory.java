/*
 * Shows the wallpapers of the category held in SelectedCategory as a grid. Online, it hands this
 * activity and an API query for the category id to LoadCategoriesTask. Offline, it reads the
 * stored items, fills three parallel lists from them and shows the grid. Tapping a cell opens the
 * slide screen over the name and category arrays at that index.
 */
package com.telrovel.axprofile.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import com.telrovel.axprofile.R;
import com.telrovel.axprofile.adapters.ThumbnailRowAdapter;
import com.telrovel.axprofile.helpers.ConnectionHelper;
import com.telrovel.axprofile.helpers.SelectedCategory;
import com.telrovel.axprofile.models.ThumbnailListItem;
import com.telrovel.axprofile.utilities.WallpaperStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpapers of SelectedCategory: loaded from the API when online, else the stored ones.
 */
public class ActivityWallpaperByCategory extends Activity
{
    WallpaperStore databaseHandler;
    GridView gridView;
    List<ThumbnailListItem> itemList = new ArrayList<>();
    List<String> imageUrlList = new ArrayList<>();
    List<String> categoryNameList = new ArrayList<>();
    List<String> categoryIdList = new ArrayList<>();
    /**
     * Starts empty, so toArray allocates arrays sized to the lists and a tap before any load finds
     * nothing.
     */
    String[] imageUrls = new String[0];
    String[] categoryNames = new String[0];
    String[] categoryIds = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recent);
        setTitle(SelectedCategory.categoryName);
        gridView = findViewById(R.id.recent_grid);
        // The grid position indexes imageUrls, so the arrays must stay in the same order as the
        // adapter's items.
        gridView.setOnItemClickListener((parent, view, position, id) -> ActivitySlideImage.open(this, imageUrls, categoryNames, position));
        databaseHandler = new WallpaperStore(this);

        if (ConnectionHelper.isConnected(this))
        {
            new LoadCategoriesTask(this).execute("http://profilepics.example/pic//api.php?cat_id=" + SelectedCategory.categoryId);
        }
        else
        {
            itemList = databaseHandler.getCategory(SelectedCategory.categoryId);
            if (itemList.isEmpty())
                Toast.makeText(this, R.string.offline_empty_msg, Toast.LENGTH_SHORT).show();
            for (ThumbnailListItem item : itemList)
            {
                imageUrlList.add(item.getImageUrl());
                categoryNameList.add(item.getCategoryName());
                categoryIdList.add(item.getCategoryId());
            }
            // Three stored items give three-element arrays; no stored items leave the empty ones
            // in place.
            imageUrls = imageUrlList.toArray(imageUrls);
            categoryNames = categoryNameList.toArray(categoryNames);
            categoryIds = categoryIdList.toArray(categoryIds);
            showItems();
        }
    }

    void showItems()
    {
        gridView.setAdapter(new ThumbnailRowAdapter(this, R.layout.thumbnail_cell, itemList, 0));
    }
}
