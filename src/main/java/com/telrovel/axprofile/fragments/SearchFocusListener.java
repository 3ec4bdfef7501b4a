/*
 * Collapses the category search field and clears its text whenever it loses focus.
 */
package com.telrovel.axprofile.fragments;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final FragmentCategory owner;
    final MenuItem menuItem;
    final SearchView searchView;

    SearchFocusListener(FragmentCategory owner, MenuItem menuItem, SearchView searchView) {
        this.owner = owner;
        this.menuItem = menuItem;
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            menuItem.collapseActionView();
            // Passing false sets the empty text without submitting it.
            searchView.setQuery("", false);
        }
    }
}
