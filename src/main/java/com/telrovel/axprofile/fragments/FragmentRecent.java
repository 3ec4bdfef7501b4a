/*
 * Shows recent items in a grid, fetched by RecentLoadTask when a connection exists, or read from
 * RecentStore otherwise with a toast when the store is empty. On the offline path setupAdapter
 * binds the items to a ThumbnailRowAdapter, and parallel title and subtitle arrays are built from
 * the same items. Taps go to RecentItemClickListener, and an options menu is added.
 */
package com.telrovel.axprofile.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import com.telrovel.axprofile.adapters.ThumbnailRowAdapter;
import com.telrovel.axprofile.helpers.ConnectionHelper;
import com.telrovel.axprofile.models.ThumbnailRowItem;
import com.telrovel.axprofile.utilities.RecentStore;

import java.util.ArrayList;
import java.util.List;

public class FragmentRecent extends Fragment {

    public RecentStore recentStore;
    GridView gridView;
    List items;
    ThumbnailRowItem currentItem;
    ThumbnailRowAdapter adapter;
    ArrayList titleList;
    ArrayList subtitleList;
    String[] titles;
    String[] subtitles;
    ConnectionHelper connectionHelper;

    private int columns;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(2130968634, container, false);
        setHasOptionsMenu(true);


        gridView = view.findViewById(2131755204);
        recentStore = new RecentStore(getActivity());
        // items starts empty and is replaced either by the stored list below or through the load
        // task.
        items = new ArrayList();

        titleList = new ArrayList();
        subtitleList = new ArrayList();

        // Zero-length arrays act as seeds for toArray, which allocates a new array whenever the
        // list has grown past them.
        titles = new String[titleList.size()];
        subtitles = new String[subtitleList.size()];
        connectionHelper = new ConnectionHelper(getActivity());
        gridView.setOnItemClickListener(new RecentItemClickListener(this));


        if (ConnectionHelper.isConnected(getActivity())) {
            new RecentLoadTask(this).execute(new String[]{"http://profilepics.example/pic//api.php?latest=100"});
        } else {
            // offline: fall back to the stored items
            items = recentStore.getAll();
            if (items.size() == 0) {
                Toast.makeText(getActivity(), getResources().getString(2131296395), Toast.LENGTH_SHORT).show();
            }
            // The adapter is bound before the title arrays are built, and those arrays are not
            // passed to it.
            setupAdapter();
            for (int i = 0; i < items.size(); i++) {
                currentItem = (ThumbnailRowItem) items.get(i);
                titleList.add(currentItem.getTitle());
                titles = (String[]) titleList.toArray(titles);
                subtitleList.add(currentItem.getSubtitle());
                subtitles = (String[]) subtitleList.toArray(subtitles);

            }
        }

        return view;
    }

    public void setupAdapter() {

        // Lollipop and later use one row layout and earlier releases another; both adapters get
        // the same items and column count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            adapter = new ThumbnailRowAdapter(getActivity(), 2130968645, items, columns);
        } else {
            adapter = new ThumbnailRowAdapter(getActivity(), 2130968646, items, columns);
        }
        gridView.setAdapter(adapter);

    }


    // Menu icons are inflated just as they were with actionbar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // This inflates the same menu resource as the about screen.
        inflater.inflate(2131820544, menu);
    }


}
