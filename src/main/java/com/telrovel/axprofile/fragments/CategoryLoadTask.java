/*
 * Reads each loaded entry as a Category and hands a non-empty list to the FragmentCategory it was
 * made for. That list replaces the stored categories first, then fills both of the fragment's
 * lists, and only then is the adapter refreshed.
 */
package com.telrovel.axprofile.fragments;

import com.telrovel.axprofile.models.Category;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads the categories, stores them in place of the stored ones and shows them.
 */
class CategoryLoadTask extends ListLoadTask<Category>
{
    final FragmentCategory owner;

    CategoryLoadTask(FragmentCategory owner)
    {
        super(owner);
        this.owner = owner;
    }

    @Override
    Category read(JSONObject entry) throws JSONException
    {
        // A missing key throws JSONException, which ends ListLoadTask's loop at this entry.
        return new Category(entry.getString("cid"), entry.getString("category_name"), entry.getString("category_image"));
    }

    @Override
    @SuppressWarnings("unchecked")
    void show(List<Category> items)
    {
        owner.categoryStore.replaceAll(items);
        owner.categories.addAll(items);
        owner.allCategories.addAll(items);
        owner.refreshAdapter();
    }
}
