package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

/** Stand-in for the support library's MenuItemCompat. Hands on to MenuItem. */
public class MenuItemCompat
{
    public static View getActionView(MenuItem item)
    {
        return item.getActionView();
    }
}
