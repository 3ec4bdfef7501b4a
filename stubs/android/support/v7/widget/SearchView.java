/*
 * Unlike the support library's LinearLayoutCompat-based SearchView, this stub extends the
 * framework SearchView and forwards callbacks.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's SearchView. Hands on to the framework's android.widget.SearchView.
 */
public class SearchView extends android.widget.SearchView
{
    public SearchView(Context context)
    {
        super(context);
    }

    public void setOnQueryTextListener(final OnQueryTextListener listener)
    {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                return listener.onQueryTextChange(newText);
            }
        });
    }

    public interface OnQueryTextListener
    {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
