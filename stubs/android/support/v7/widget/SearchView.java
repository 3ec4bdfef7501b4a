package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's SearchView under the shortened names of a shrunk build.
 * Hands on to the framework's android.widget.SearchView.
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
                return listener.a(query);
            }

            @Override
            public boolean onQueryTextChange(String newText)
            {
                return listener.b(newText);
            }
        });
    }

    public interface OnQueryTextListener
    {
        /** onQueryTextSubmit */
        boolean a(String query);

        /** onQueryTextChange */
        boolean b(String newText);
    }
}
