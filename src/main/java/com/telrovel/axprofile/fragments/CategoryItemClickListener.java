/*
 * Opens the wallpaper screen for a tapped category, handing the choice over through static fields
 * of SelectedCategory rather than intent extras.
 */
package com.telrovel.axprofile.fragments;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.telrovel.axprofile.activities.ActivityWallpaperByCategory;
import com.telrovel.axprofile.helpers.SelectedCategory;
import com.telrovel.axprofile.models.Category;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentCategory owner;

    CategoryItemClickListener(FragmentCategory category) {
        owner = category;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {


        // position indexes owner.categories, the same list the adapter shows, so it still points
        // at the right entry after a search filter.
        owner.selectedCategory = (Category) owner.categories.get(position);
        String categoryID = owner.selectedCategory.getId();
        // These fields must be set before startActivity, since the launched intent carries no
        // extras.
        SelectedCategory.categoryId = owner.selectedCategory.getId();
        Log.e("cat_id", "" + categoryID);
        SelectedCategory.categoryName = owner.selectedCategory.getName();

        Intent i = new Intent(owner.getActivity(), ActivityWallpaperByCategory.class);
        owner.startActivity(i);
    }
}
