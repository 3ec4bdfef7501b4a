/*
 * Drives FragmentRecent, FragmentCategory and FragmentFavorite inside MainActivity, first against
 * the served API and then after AppTestSupport.offline, to check that data loaded online is stored
 * and shown again offline. show builds a new activity each time, so the activity field always
 * points at the latest one and at the intents it started. Online loads finish asynchronously, so
 * the tests poll with waitFor on the list count. Offline lists are already filled when show
 * returns.
 */
package com.telrovel.axprofile.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.SearchView;
import android.view.View;
import android.widget.ListView;

import com.telrovel.axprofile.AppTestSupport;
import com.telrovel.axprofile.R;
import com.telrovel.axprofile.activities.ActivitySlideImage;
import com.telrovel.axprofile.activities.ActivityWallpaperByCategory;
import com.telrovel.axprofile.activities.MainActivity;
import com.telrovel.axprofile.helpers.SelectedCategory;
import com.telrovel.axprofile.utilities.FavoriteItem;
import com.telrovel.axprofile.utilities.FavoriteStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The newest wallpapers and the categories: from the API stand-in, stored, and offline. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest
{
    private MainActivity activity;

    @Before
    public void serve() throws Exception
    {
        AppTestSupport.serve();
    }

    /**
     * Sets up a new MainActivity and puts the fragment in its container. commitNow runs the
     * transaction at once, so the fragment's views exist when this returns.
     */
    private <T extends Fragment> T show(T fragment)
    {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        return fragment;
    }

    @Test
    public void recentLoadsIsStoredAndShowsOffline() throws Exception
    {
        FragmentRecent online = show(new FragmentRecent());
        // The online load is asynchronous, so the test polls until the three newest wallpapers are
        // in the grid.
        AppTestSupport.waitFor(() -> online.gridView.getCount() == 3);
        assertArrayEquals(AppTestSupport.LATEST, online.titles);
        // The subtitles are the category names of those wallpapers, in the same order as LATEST.
        assertArrayEquals(new String[]{"Nature", "Animals", "Animals"}, online.subtitles);

        // Tapping position 1 opens the slideshow with every title and the tapped index.
        online.gridView.performItemClick(null, 1, 1);
        Intent slide = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivitySlideImage.class.getName(), slide.getComponent().getClassName());
        assertArrayEquals(AppTestSupport.LATEST, slide.getStringArrayExtra("IMAGE_URL"));
        assertEquals(1, slide.getIntExtra("POSITION_ID", -1));

        AppTestSupport.offline();
        FragmentRecent offline = show(new FragmentRecent());
        // Offline, the grid is filled at once from what the online load stored, with no waiting.
        assertEquals(3, offline.gridView.getCount());
        assertArrayEquals(AppTestSupport.LATEST, offline.titles);
    }

    @Test
    public void offlineWithNothingStoredSaysSo()
    {
        AppTestSupport.offline();
        String message = RuntimeEnvironment.getApplication().getString(R.string.offline_empty_msg);
        // With nothing stored offline, the recent list stays empty and offline_empty_msg is shown
        // as a toast.
        assertEquals(0, show(new FragmentRecent()).gridView.getCount());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The reset makes sure that the next check sees the category fragment's own toast and not
        // the one left by the recent fragment.
        ShadowToast.reset();
        FragmentCategory category = show(new FragmentCategory());
        assertEquals(0, category.listView.getCount());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // An answer with no entries says so.
        new CategoryLoadTask(category).onPostExecute("{\"MaterialWallpaper\":[]}");
        assertEquals(activity.getString(R.string.empty_data_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesListAndOpen()
    {
        AppTestSupport.offline();
        // With no favourites stored, the empty view is visible.
        assertEquals(View.VISIBLE, show(new FragmentFavorite()).emptyView.getVisibility());
        new FavoriteStore(activity).add(new FavoriteItem("Nature", "sea.png", null));
        // A new fragment is shown so that the favourites list is read after the add.
        FragmentFavorite favorites = show(new FragmentFavorite());
        assertEquals(View.INVISIBLE, favorites.emptyView.getVisibility());
        favorites.gridView.performItemClick(null, 0, 0);
        Intent slide = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(new String[]{"sea.png"}, slide.getStringArrayExtra("IMAGE_URL"));
        // The slideshow receives the favourite's image and category as one-element arrays.
        assertArrayEquals(new String[]{"Nature"}, slide.getStringArrayExtra("IMAGE_CATEGORY"));
    }

    @Test
    public void categoriesLoadFilterOfflineAndOpen() throws Exception
    {
        FragmentCategory online = show(new FragmentCategory());
        // Wait for both categories to arrive, so that they are stored before the test goes
        // offline.
        AppTestSupport.waitFor(() -> online.listView.getCount() == 2);

        AppTestSupport.offline();
        FragmentCategory offline = show(new FragmentCategory());
        ListView list = offline.listView;
        assertEquals(2, list.getCount());
        // Lets pending main-looper work run, such as building the options menu, before the search
        // item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // Filtering ignores case: NAT keeps only Nature of the two categories, and an empty query
        // brings both back.
        search.setQuery("NAT", false);
        assertEquals(1, offline.listView.getCount());
        search.setQuery("", false);
        assertEquals(2, offline.listView.getCount());

        offline.listView.performItemClick(null, 1, 1);
        // Position 1 is the category with cid 2. The tap records it in SelectedCategory's static
        // fields before starting the by-category activity.
        assertEquals("2", SelectedCategory.categoryId);
        assertEquals("Nature", SelectedCategory.categoryName);
        assertEquals(ActivityWallpaperByCategory.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
