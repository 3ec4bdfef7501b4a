/*
 * Starts the slide screen when a recent wallpaper is tapped, with the fragment's titles and
 * subtitles arrays and the tapped position.
 */
package com.telrovel.axprofile.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.telrovel.axprofile.activities.ActivitySlideImage;

/**
 * Opens the slide screen over the newest wallpapers at the tapped one.
 */
class RecentItemClickListener implements AdapterView.OnItemClickListener
{
    final FragmentRecent owner;

    RecentItemClickListener(FragmentRecent owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The arrays are read at tap time, not when the listener is made.
        ActivitySlideImage.open(owner.getActivity(), owner.titles, owner.subtitles, position);
    }
}
