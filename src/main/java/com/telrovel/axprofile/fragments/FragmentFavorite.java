/*
 * Shows the stored favorites in a grid, with an empty-state text when there are none, and keeps
 * the shared AdManager in step with the fragment's lifecycle. The grid is filled in onCreateView
 * and rebuilt from FavoriteStore on every onResume, so changes made elsewhere appear on return.
 * AdManager is initialised on creation, released in onPause and onDestroy, and initialised again
 * in onResume when it reports being released. Taps go to FavoriteItemClickListener.
 */
package com.telrovel.axprofile.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.telrovel.axprofile.R;
import com.telrovel.axprofile.adapters.ThumbnailAdapter;
import com.telrovel.axprofile.helpers.ConnectionHelper;
import com.telrovel.axprofile.utilities.AdManager;
import com.telrovel.axprofile.utilities.FavoriteItem;
import com.telrovel.axprofile.utilities.FavoriteStore;

import java.util.ArrayList;
import java.util.List;

public class FragmentFavorite extends Fragment {

    FavoriteStore favoriteStore;
    GridView gridView;
    TextView emptyView;
    List items;
    String[] titles;
    String[] subtitles;
    ThumbnailAdapter adapter;
    ArrayList titleList;
    ArrayList subtitleList;
    ConnectionHelper connectionHelper;
    private int columns;
    private AdManager adManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(2130968630, container, false);

        gridView = view.findViewById(2131755200);
        emptyView = view.findViewById(R.id.emptyView);

        // The store is read here and again on each resume.
        favoriteStore = new FavoriteStore(getActivity());
        // AdManager is a shared singleton. It is released in onDestroy() and onPause() and re-initialised in onResume()
        // once released.
        adManager = AdManager.INSTANCE;
        adManager.init(getActivity());
        connectionHelper = new ConnectionHelper(getActivity());


        items = favoriteStore.getAll();

        adapter = new ThumbnailAdapter(items, getActivity(), columns);
        gridView.setAdapter(adapter);

        if (items.size() == 0) {
            // INVISIBLE rather than GONE keeps the empty view's layout space while it is hidden.
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }


        gridView.setOnItemClickListener(new FavoriteItemClickListener(this));


        return view;
    }

    @Override
    public void onDestroy() {

        // The isReleased check keeps release from running twice, since both onDestroy() and onPause() call it.
        if (!adManager.isReleased()) {

            adManager.release();
        }

        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();


        // The store is reloaded each time onResume() runs, so the grid matches the store's current
        // contents.
        items = favoriteStore.getAll();

        adapter = new ThumbnailAdapter(items, getActivity(), columns);
        gridView.setAdapter(adapter);

        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
        }

        // The parallel title and subtitle arrays are rebuilt from scratch on each resume; they
        // start at length zero, so toArray allocates a larger array as each item is added, and
        // three favorites end as arrays of length three.
        titleList = new ArrayList();
        subtitleList = new ArrayList();

        titles = new String[titleList.size()];
        subtitles = new String[subtitleList.size()];


        for (int i = 0; i < items.size(); i++) {
            FavoriteItem currentItem = (FavoriteItem) items.get(i);
            titleList.add(currentItem.getTitle());
            titles = (String[]) titleList.toArray(titles);
            subtitleList.add(currentItem.getSubtitle());
            subtitles = (String[]) subtitleList.toArray(subtitles);
        }


        // init runs again only when the field is null or isReleased() reports true, which is the
        // state onPause leaves behind.
        if (adManager == null) {
            adManager = AdManager.INSTANCE;
            adManager.init(getActivity());
        } else {

            if (adManager.isReleased()) {
                adManager.init(getActivity());
            }
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        if (!adManager.isReleased()) {
            adManager.release();
        }
    }


}
