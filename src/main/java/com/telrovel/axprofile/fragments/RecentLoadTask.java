/*
 * Reads each loaded entry as a ThumbnailRowItem. For a non-empty load it stores the list, keeps it
 * on the FragmentRecent, builds that fragment's titles and subtitles arrays, and only then sets up
 * the adapter, which the arrays must be ready for.
 */
package com.telrovel.axprofile.fragments;

import com.telrovel.axprofile.models.ThumbnailListItem;
import com.telrovel.axprofile.models.ThumbnailRowItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads the newest wallpapers, stores them in place of the stored ones and shows them.
 */
class RecentLoadTask extends ListLoadTask<ThumbnailListItem>
{
    final FragmentRecent owner;

    RecentLoadTask(FragmentRecent owner)
    {
        super(owner);
        this.owner = owner;
    }

    @Override
    ThumbnailListItem read(JSONObject entry) throws JSONException
    {
        return new ThumbnailRowItem(entry.getString("cat_name"), entry.getString("images"), entry.getString("cid"));
    }

    @Override
    @SuppressWarnings("unchecked")
    void show(List<ThumbnailListItem> items)
    {
        owner.recentStore.replaceAll(items);
        owner.items = items;
        for (ThumbnailListItem item : items)
        {
            // Titles are image names and subtitles are category names, as in ThumbnailRowItem's
            // getTitle and getSubtitle; both lists grow together, so index i describes the same
            // wallpaper in each.
            owner.titleList.add(item.getImageUrl());
            owner.subtitleList.add(item.getCategoryName());
        }
        // toArray fills the given array when it is long enough and otherwise allocates a new one
        // of the same type.
        owner.titles = (String[]) owner.titleList.toArray(owner.titles);
        owner.subtitles = (String[]) owner.subtitleList.toArray(owner.subtitles);
        owner.setupAdapter();
    }
}
