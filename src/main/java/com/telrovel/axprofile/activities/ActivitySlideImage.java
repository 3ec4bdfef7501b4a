/*
 * Pages through parallel arrays of image names and categories with a ViewPager, starting at the
 * position from the intent. The listener objects made in onCreate each hold this activity and act
 * on its shared fields: the position and URL, the menu, the favourite store, and the handler and
 * runnable that drive the slideshow. Menu items reuse the click listeners of the buttons.
 */
package com.telrovel.axprofile.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.telrovel.axprofile.R;
import com.telrovel.axprofile.utilities.FavoriteItem;
import com.telrovel.axprofile.utilities.FavoriteStore;

/**
 * Pages through a list of wallpapers; marks them as favourites, plays them as a slideshow,
 * downloads, zooms and sets them as wallpaper.
 */
public class ActivitySlideImage extends Activity
{
    /**
     * Milliseconds between slideshow steps, so each image stays for three seconds.
     */
    static final long SLIDESHOW_DELAY = 3000;

    /**
     * Index of the shown image; taken from the intent and read again from the pager before a
     * favourite is toggled.
     */
    int position;
    ViewPager viewPager;
    String[] imageUrls;
    String[] imageCategories;
    int imageCount;
    String currentImageUrl;
    FavoriteStore databaseHandler;
    /**
     * Kept so the page listener can change the favourite item's icon; it stays null until the
     * options menu is created.
     */
    Menu menu;
    DisplayImageOptions displayOptions;
    Handler handler;
    Runnable slideshowRunnable;
    boolean slideshowRunning;
    PageChangeListener pageChangeListener;

    /**
     * Opens the slide screen over the given image names and their categories at position.
     */
    public static void open(Context context, String[] imageUrls, String[] imageCategories, int position)
    {
        // These extra keys must match the ones onCreate reads back.
        Intent intent = new Intent(context, ActivitySlideImage.class);
        intent.putExtra("IMAGE_URL", imageUrls);
        intent.putExtra("IMAGE_CATEGORY", imageCategories);
        intent.putExtra("POSITION_ID", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_image);
        imageUrls = getIntent().getStringArrayExtra("IMAGE_URL");
        imageCategories = getIntent().getStringArrayExtra("IMAGE_CATEGORY");
        position = getIntent().getIntExtra("POSITION_ID", 0);
        imageCount = imageUrls.length;
        databaseHandler = new FavoriteStore(this);
        displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        // The main looper makes the slideshow runnable run on the UI thread, where it can change
        // the pager.
        handler = new Handler(Looper.getMainLooper());
        slideshowRunnable = new SlideshowAdvanceRunnable(this);

        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new SlideImagePagerAdapter(this));
        viewPager.setCurrentItem(position);
        // Read after setCurrentItem, so the URL belongs to the page the pager actually shows, as
        // the pager keeps the item within its range.
        currentImageUrl = imageUrls[viewPager.getCurrentItem()];
        pageChangeListener = new PageChangeListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);

        findViewById(R.id.download).setOnClickListener(new DownloadImageClickListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveImageClickListener(this));
        findViewById(R.id.zoom).setOnClickListener(new ZoomClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.slide, menu);
        this.menu = menu;
        // Item 0 gets the favourite icon of the start page.
        pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The listeners are called with a null view, as no button was pressed.
        if (item.getItemId() == R.id.favorite_item)
            toggleFavorite();
        else if (item.getItemId() == R.id.wallpaper_item)
            new SetWallpaperClickListener(this).onClick(null);
        else if (item.getItemId() == R.id.slideshow_item)
            new ToggleSlideshowClickListener(this).onClick(null);
        else
            return super.onOptionsItemSelected(item);
        return true;
    }

    /**
     * Adds the shown wallpaper to the favourites or removes it, and flips item 0's icon.
     */
    void toggleFavorite()
    {
        // Read from the pager so the toggle applies to the page on screen.
        position = viewPager.getCurrentItem();
        // An empty search result means the image is not yet a favourite; the new entry stores its
        // category and name, with null as the third value.
        if (databaseHandler.findFavorites(imageUrls[position]).isEmpty())
            databaseHandler.add(new FavoriteItem(imageCategories[position], imageUrls[position], null));
        else
            databaseHandler.remove(imageUrls[position]);
        // Running page selection again redraws the favourite icon for the new state.
        pageChangeListener.onPageSelected(position);
    }

    void startSlideshow()
    {
        // Schedules one advance after the delay, and keeps the screen on until onSlideshowStopped
        // clears the flag.
        handler.postDelayed(slideshowRunnable, SLIDESHOW_DELAY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    void onSlideshowStopped()
    {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy()
    {
        // Removes any pending slideshow step so it cannot run against a destroyed activity.
        handler.removeCallbacks(slideshowRunnable);
        super.onDestroy();
    }
}
