/*
 * Shows an about list built from two string arrays and a fixed icon array, and hands row taps to
 * AboutItemClickListener, which acts on row positions. It also adds an options menu and consumes
 * the home item without further action.
 */
package com.telrovel.axprofile.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telrovel.axprofile.adapters.TitleImageAdapter;

public class FragmentAbout extends Fragment {


    ListView listView;
    String[] titles;
    String[] subtitles;
    /**
     * The adapter receives these together with the title and subtitle arrays, and taps are handled
     * by position, so reordering any one of them changes what a row shows or does.
     */
    Integer[] iconIds = {
            2130837683,
            2130837684,
            2130837686,
            2130837685,
            2130837652,
            2130837688,
            2130837687,
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(2130968628, container, false);
        // Without this call the fragment's onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true);

        titles = getResources().getStringArray(2131689473);
        subtitles = getResources().getStringArray(2131689472);

        TitleImageAdapter adapter = new TitleImageAdapter(getActivity(), titles, subtitles, iconIds);
        listView = view.findViewById(2131755198);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AboutItemClickListener(this));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(2131820544, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Home is reported as handled but triggers nothing here; every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }


}
