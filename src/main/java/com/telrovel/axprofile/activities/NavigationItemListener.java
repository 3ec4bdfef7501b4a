/*
 * Handles drawer menu selections for MainActivity. The chosen item is checked and the drawer
 * closed, then the item id decides the action. Section ids replace the fragment in the activity's
 * container. The other ids start activities: a store page for rating, a share chooser with
 * promotional text, the intro screen, or the developer's app list. Each id is tested in its own
 * if, so an id that matches none only checks the item and closes the drawer.
 */
package com.telrovel.axprofile.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.telrovel.axprofile.AppIntro;
import com.telrovel.axprofile.R;
import com.telrovel.axprofile.fragments.FragmentAbout;
import com.telrovel.axprofile.fragments.FragmentCategory;
import com.telrovel.axprofile.fragments.FragmentFavorite;
import com.telrovel.axprofile.fragments.FragmentRecent;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener
{
    final MainActivity activity;

    NavigationItemListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        item.setChecked(true);
        activity.drawerLayout.closeDrawers();
        if (item.getItemId() == R.id.recent_menu)
        {
            // replace removes whatever fragment the container holds, so only one section is shown
            // at a time.
            activity.fragmentManager.beginTransaction().replace(R.id.container, new FragmentRecent())
                    .commit();

        }

        if (item.getItemId() == R.id.category_menu)
        {
            activity.fragmentManager.beginTransaction().replace(R.id.container, new FragmentCategory())
                    .commit();
        }

        if (item.getItemId() == R.id.favorite_menu)
        {
            activity.fragmentManager.beginTransaction().replace(R.id.container, new FragmentFavorite())
                    .commit();
        }

        if (item.getItemId() == R.id.rate_menu)
        {
            try
            {
                // The intent targets the store app's package first. If that app is not installed,
                // startActivity throws ActivityNotFoundException and the catch opens a web page
                // instead.
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setData(Uri.parse("bazaar://details?id=com.example.axprofile"));
                intent.setPackage("com.farsitel.bazaar");
                activity.startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://developer.example/profile"));
                activity.startActivity(intent);
            }
        }

        if (item.getItemId() == R.id.share_menu)
        {
            // The plain-text send intent is wrapped in a chooser, so the user picks the target app
            // on every share.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "برنامه عکس پروفایل رو دانلود کن\n" +
                    "اولین و کاملترین برنامه عکس پروفایل\n" +
                    "هزاران عکس پروفایل در دسته بندی های مختلف \n\n\n" +
                    "دانلود از بازار\n" +
                    " https://cafebazaar.ir/app/com.example.axprofile";

            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(sharingIntent, "اشتراک گذاري با... :"));
        }

        if (item.getItemId() == R.id.help_menu)
        {
            Intent intent = new Intent(activity, AppIntro.class);
            activity.startActivity(intent);
        }

        if (item.getItemId() == R.id.about_menu)
        {
            activity.fragmentManager.beginTransaction().replace(R.id.container, new FragmentAbout())
                    .commit();
        }
        if (item.getItemId() == R.id.moreApp)
        {
            try
            {
                // Same store-first, web-fallback pattern as rating, here opening the developer's
                // app list.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("bazaar://collection?slug=by_author&aid=sampleauthor"));
                intent.setPackage("com.farsitel.bazaar");
                activity.startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://developer.example/fa/apps"));
                activity.startActivity(intent);
            }
        }
        // Returning false tells NavigationView not to show the item as selected by itself;
        // setChecked at the top already marks it.
        return false;
    }
}
