/*
 * Hosts a navigation drawer and a fragment container. Drawer choices go to NavigationItemListener,
 * which holds this activity, and the action bar's home button opens the drawer. On first creation
 * the container gets FragmentRecent.
 */
package com.telrovel.axprofile.activities;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;

import com.telrovel.axprofile.R;
import com.telrovel.axprofile.fragments.FragmentRecent;

/**
 * The drawer and the container whose fragment the drawer switches; it opens on the newest
 * wallpapers.
 */
public class MainActivity extends FragmentActivity
{
    DrawerLayout drawerLayout;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigation);
        navigationView.inflateMenu(R.menu.drawer);
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        fragmentManager = getSupportFragmentManager();
        // Shows the home button, whose press arrives as android.R.id.home.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on a fresh start: after a recreation the fragment manager restores the shown
        // fragment, and replacing it would drop the user's choice.
        if (savedInstanceState == null)
            fragmentManager.beginTransaction().replace(R.id.container, new FragmentRecent()).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // START follows the layout direction, so in right-to-left languages the drawer opens
            // from the right.
            drawerLayout.openDrawer(Gravity.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
