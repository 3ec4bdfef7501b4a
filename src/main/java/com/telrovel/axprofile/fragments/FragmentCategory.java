/*
 * Lists categories, loading them with CategoryLoadTask when a connection exists and from
 * CategoryStore otherwise, and narrows the list as the user types in the toolbar search field.
 * categories is the list on screen and allCategories the full set; filterCategories rebuilds the
 * former from the latter, and refreshAdapter then binds a new adapter to it. Taps go to
 * CategoryItemClickListener, which reads the chosen entry from categories by position.
 */
package com.telrovel.axprofile.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.telrovel.axprofile.R;
import com.telrovel.axprofile.adapters.ImageListAdapter;
import com.telrovel.axprofile.helpers.ConnectionHelper;
import com.telrovel.axprofile.models.Category;
import com.telrovel.axprofile.utilities.CategoryStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FragmentCategory extends Fragment {

    public CategoryStore categoryStore;
    ListView listView;
    ImageListAdapter adapter;
    ArrayList allCategories;
    Category selectedCategory;
    List categories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(2130968629, container, false);
        setHasOptionsMenu(true);


        listView = view.findViewById(2131755199);
        categories = new ArrayList();
        allCategories = new ArrayList();
        categoryStore = new CategoryStore(getActivity());


        listView.setOnItemClickListener(new CategoryItemClickListener(this));

        if (ConnectionHelper.isConnected(getActivity())) {
            new CategoryLoadTask(this).execute(new String[]{"http://profilepics.example/pic//api.php"});
        } else {
            // offline: fall back to the stored categories
            categories = categoryStore.getAll();
            // allCategories is filled as a separate copy, since filterCategories clears categories
            // before rebuilding it and would otherwise lose its source.
            allCategories.addAll(categories);
            if (categories.size() == 0) {
                // An empty store shows a toast, but the adapter is still bound, so the list is
                // simply shown empty.
                Toast.makeText(getActivity(), getResources().getString(2131296395), Toast.LENGTH_SHORT).show();
            }

            refreshAdapter();
        }


        return view;
    }


    public void refreshAdapter() {
        // A new adapter is built on each call over the current categories list, so the rows follow
        // any change made to that list beforehand.
        adapter = new ImageListAdapter(getActivity(), 2130968644, categories);
        listView.setAdapter(adapter);
    }

    // Menu icons are inflated just as they were with actionbar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(2131820547, menu);
        // The search item's action view gets two listeners: losing focus collapses and clears it,
        // and each text change refilters the list.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, menuItem, searchView));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }





    public void filterCategories(String query) {
        // Matching is a case-insensitive substring test in the default locale, and an empty query
        // restores the full set; for example "nat" keeps "Nature" and "National" and drops "Cars".
        query = query.toLowerCase(Locale.getDefault());
        categories.clear();
        if (query.length() == 0) {
            categories.addAll(allCategories);
        } else {
            for (Category category : (ArrayList<Category>) allCategories) {
                if (category.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                    categories.add(category);
                }
            }
        }
        refreshAdapter();
    }




}
