/*
 * Unlike the design library's FrameLayout-based NavigationView, this stub is a ListView and
 * ignores the listener's boolean, which there marks the item selected.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the design library's NavigationView, written small over a ListView: it lists the
 * items of a menu resource and hands the tapped MenuItem to its listener.
 */
public class NavigationView extends ListView
{
    private Menu menu;

    public NavigationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void inflateMenu(int menuRes)
    {
        PopupMenu popup = new PopupMenu(getContext(), this);
        popup.inflate(menuRes);
        menu = popup.getMenu();
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++)
            titles.add(menu.getItem(i).getTitle());
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
    }

    public void setNavigationItemSelectedListener(final OnNavigationItemSelectedListener listener)
    {
        setOnItemClickListener((parent, view, position, id) -> listener.onNavigationItemSelected(menu.getItem(position)));
    }

    public interface OnNavigationItemSelectedListener
    {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
