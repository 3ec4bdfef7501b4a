/*
 * Builds about_row rows from three parallel arrays: the titles back the adapter, and the subtitle
 * and icon resource at the same position are read alongside each title.
 */
package com.telrovel.axprofile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrovel.axprofile.R;

/**
 * A row an entry: its icon, title and subtitle.
 */
public class TitleImageAdapter extends ArrayAdapter<String>
{
    final String[] subtitles;
    final Integer[] icons;

    public TitleImageAdapter(Context context, String[] titles, String[] subtitles, Integer[] icons)
    {
        super(context, R.layout.about_row, titles);
        this.subtitles = subtitles;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled rows are reused. subtitles and icons must be at least as long as titles, and
        // icons must hold no null, since each one is unboxed to a resource id.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.about_row, parent, false);
        ((ImageView) row.findViewById(R.id.icon)).setImageResource(icons[position]);
        ((TextView) row.findViewById(R.id.title)).setText(getItem(position));
        ((TextView) row.findViewById(R.id.subtitle)).setText(subtitles[position]);
        return row;
    }
}
