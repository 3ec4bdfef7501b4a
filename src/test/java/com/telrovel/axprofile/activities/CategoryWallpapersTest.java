/*
 * Tests the category wallpaper screen against the local server. A first load and a reload both
 * show the two Animals images and store each of them once, and a start while offline shows them
 * from the store and opens the slide screen at the tapped image. A second test calls
 * LoadCategoriesTask.parseCategories directly to check how it handles an incomplete entry and
 * empty text.
 */
package com.telrovel.axprofile.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrovel.axprofile.AppTestSupport;
import com.telrovel.axprofile.R;
import com.telrovel.axprofile.helpers.SelectedCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A category's wallpapers: from the API stand-in, stored, offline, and LoadCategoriesTask's rules. */
@RunWith(RobolectricTestRunner.class)
public class CategoryWallpapersTest
{
    @Before
    public void serve() throws Exception
    {
        AppTestSupport.serve();
        // Category 1 is Animals in the served folder, which holds cat.png and dog.png.
        SelectedCategory.categoryId = "1";
        SelectedCategory.categoryName = "Animals";
    }

    @Test
    public void wallpapersLoadAreStoredAndShowOffline() throws Exception
    {
        ActivityWallpaperByCategory online = Robolectric.setupActivity(ActivityWallpaperByCategory.class);
        assertEquals("Animals", online.getTitle());
        // The load runs in the background, so the grid is checked only after waiting.
        AppTestSupport.waitFor(() -> online.gridView.getCount() == 2);
        // A reload stores no duplicates.
        ActivityWallpaperByCategory reload = Robolectric.setupActivity(ActivityWallpaperByCategory.class);
        AppTestSupport.waitFor(() -> reload.gridView.getCount() == 2);
        assertEquals(2, reload.databaseHandler.getAll().size());

        // From here on the connectivity check fails, so the next screen can show only what the two
        // loads stored.
        AppTestSupport.offline();
        ActivityWallpaperByCategory offline = Robolectric.setupActivity(ActivityWallpaperByCategory.class);
        assertArrayEquals(new String[]{"cat.png", "dog.png"}, offline.imageUrls);
        // Position 1 is dog.png; the slide intent must carry every category name and that position
        // as the first page.
        offline.gridView.performItemClick(null, 1, 1);
        Intent slide = shadowOf(offline).getNextStartedActivity();
        assertArrayEquals(new String[]{"Animals", "Animals"}, slide.getStringArrayExtra("IMAGE_CATEGORY"));
        assertEquals(1, slide.getIntExtra("POSITION_ID", -1));
    }

    @Test
    public void anEntryMissingAFieldEndsTheLoopAndAnEmptyAnswerFinishes()
    {
        AppTestSupport.offline();
        // Offline and with category 9, which nothing has stored, so the grid is filled only by the
        // parse calls below.
        SelectedCategory.categoryId = "9";
        ActivityWallpaperByCategory activity = Robolectric.setupActivity(ActivityWallpaperByCategory.class);
        // The second entry has no cid, so reading it throws and the loop stops: a.png is kept, and
        // c.png is never read even though it is complete.
        new LoadCategoriesTask(activity).parseCategories("{\"MaterialWallpaper\":[{\"images\":\"a.png\",\"cat_name\":\"A\",\"cid\":\"9\"},"
                + "{\"images\":\"b.png\",\"cat_name\":\"A\"},{\"images\":\"c.png\",\"cat_name\":\"A\",\"cid\":\"9\"}]}");
        assertArrayEquals(new String[]{"a.png"}, activity.imageUrls);
        assertEquals(1, activity.gridView.getCount());

        // Empty text cannot be parsed, so nothing is read; the empty-data toast appears and the
        // screen finishes.
        new LoadCategoriesTask(activity).parseCategories("");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.empty_data_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
