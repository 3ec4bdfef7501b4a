/*
 * Feeds each change of the search text to FragmentCategory.filterCategories and leaves submission
 * to the SearchView.
 */
package com.telrovel.axprofile.fragments;

import android.support.v7.widget.SearchView;

import java.util.Locale;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final FragmentCategory owner;

    SearchQueryListener(FragmentCategory category) {
        owner = category;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView run its default submit action.
        return false;
    }

    // Filters the category list with the lower-cased text
    @Override
    public boolean onQueryTextChange(String newText) {
        // filterCategories lowercases the text again, so this call only means the text arrives
        // there already lowercase.
        newText = newText.toLowerCase(Locale.getDefault());
        owner.filterCategories(newText);
        return false;
    }
}
