/*
 * Starts the slide screen when a favourite is tapped, with the fragment's titles and subtitles
 * arrays and the tapped position as the first page.
 */
package com.telrovel.axprofile.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.telrovel.axprofile.activities.ActivitySlideImage;

/**
 * Opens the slide screen over the favourites at the tapped one.
 */
class FavoriteItemClickListener implements AdapterView.OnItemClickListener
{
    final FragmentFavorite owner;

    FavoriteItemClickListener(FragmentFavorite owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The arrays are read at tap time, so the values the fragment holds at that moment are
        // passed.
        ActivitySlideImage.open(owner.getActivity(), owner.titles, owner.subtitles, position);
    }
}
