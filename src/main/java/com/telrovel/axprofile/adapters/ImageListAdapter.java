/*
 * Fills each row of a category list with the category's name and loads its image by name, reusing
 * recycled rows where it can.
 */
package com.telrovel.axprofile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telrovel.axprofile.R;
import com.telrovel.axprofile.models.Category;

import java.util.List;

/**
 * A row a category: its image and its name.
 */
public class ImageListAdapter extends ArrayAdapter<Category>
{
    final int layout;

    /**
     * The raw list is passed unchecked, so every element must be a Category or getView fails when
     * it casts.
     */
    @SuppressWarnings("unchecked")
    public ImageListAdapter(Context context, int layout, List categories)
    {
        super(context, layout, categories);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The parent is used only for layout parameters; the list attaches the row itself.
        View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        Category category = getItem(position);
        ((TextView) row.findViewById(R.id.category_name)).setText(category.getName());
        ThumbnailRowAdapter.showImage(getContext(), category.getImage(), row.findViewById(R.id.category_image), null);
        return row;
    }
}
