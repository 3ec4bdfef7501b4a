/*
 * Tests MainActivity's navigation drawer while offline. Each row is picked by opening the drawer
 * from the home button, tapping the row and checking that the drawer closes again; then either the
 * fragment in the container or the started intent is checked. Intents are reduced to their action
 * plus data or shared text, and a chooser is unwrapped first. Some tests install only a browser
 * and turn activity checks on, so rows whose first intent nothing can handle must take their web
 * fallback.
 */
package com.telrovel.axprofile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.telrovel.axprofile.AppIntro;
import com.telrovel.axprofile.AppTestSupport;
import com.telrovel.axprofile.R;
import com.telrovel.axprofile.fragments.FragmentAbout;
import com.telrovel.axprofile.fragments.FragmentCategory;
import com.telrovel.axprofile.fragments.FragmentFavorite;
import com.telrovel.axprofile.fragments.FragmentRecent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

/** The drawer's items, and the About screen's rows, offline. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest
{
    private MainActivity activity;
    private ListView drawer;

    @Before
    public void start()
    {
        // Offline before setup, so the screens read only stored data and no test depends on the
        // server.
        AppTestSupport.offline();
        activity = Robolectric.setupActivity(MainActivity.class);
        // The drawer's row list, which select opens and taps by position.
        drawer = activity.findViewById(R.id.navigation);
    }

    /** The drawer slides as frames are drawn; none are drawn here, so the slide is ended by hand. */
    private void settle()
    {
        // idleFor runs the timed callbacks first, computeScroll then moves the drawer to its final
        // place, and the last idle runs anything that step queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment select(int item)
    {
        // Clicking home is how the drawer is opened here.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle();
        assertTrue(activity.drawerLayout.isDrawerOpen(drawer));
        drawer.performItemClick(null, item, item);
        settle();
        assertFalse(activity.drawerLayout.isDrawerOpen(drawer));
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String next()
    {
        // Takes the oldest intent not yet read, so each call pairs with one click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A chooser wraps the real intent in EXTRA_INTENT, so the inner action and text are
        // compared.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction()))
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // VIEW and SENDTO intents are described by their data, and SEND intents, which carry no
        // data, by their shared text.
        return intent.getAction() + " " + (intent.getData() != null ? intent.getData() : intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Only a web browser is installed, and starting an activity that nothing takes fails. */
    private void browserOnly() throws Exception
    {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // A made-up browser component; only its VIEW filter for http matters.
        ComponentName browser = new ComponentName("browser.example", "browser.example.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // An implicit startActivity matches only filters that include CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, filter);
        // With checks on, starting an intent that nothing installed can handle throws, which
        // forces the app onto its fallback path.
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    @Test
    public void screensSwitchAndHelpOpensTheIntro()
    {
        // Rows 1, 2, 6 and 0 replace the container's fragment; row 5 starts the intro activity
        // instead.
        assertTrue(select(1) instanceof FragmentCategory);
        assertTrue(select(2) instanceof FragmentFavorite);
        assertTrue(select(6) instanceof FragmentAbout);
        assertTrue(select(0) instanceof FragmentRecent);
        select(5);
        assertEquals(AppIntro.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateAndMoreAppsFallBackToTheWebAndShareUsesAChooser() throws Exception
    {
        // From here only http VIEW intents have a handler, so rate and more apps must open their
        // web pages.
        browserOnly();
        select(3);
        assertEquals("android.intent.action.VIEW http://developer.example/profile", next());
        select(7);
        assertEquals("android.intent.action.VIEW http://developer.example/fa/apps", next());
        // Checks are turned off again so the share chooser, which no installed filter matches, can
        // start.
        shadowOf(activity.getApplication()).checkActivities(false);
        select(4);
        // Only the start of the shared text is compared.
        assertTrue(next().startsWith("android.intent.action.SEND برنامه عکس پروفایل"));
    }

    @Test
    public void aboutRowsStartTheirIntents() throws Exception
    {
        ListView rows = select(6).getView().findViewById(R.id.about_list);
        // Seven rows; rows 2 to 6 start intents, checked below, and rows 0 and 1 are not clicked.
        assertEquals(7, rows.getCount());
        rows.performItemClick(null, 2, 2);
        assertEquals("android.intent.action.SENDTO mailto:info%40profileapp.example", next());
        rows.performItemClick(null, 3, 3);
        assertEquals("android.intent.action.VIEW http://profileapp.example", next());
        rows.performItemClick(null, 4, 4);
        assertEquals("android.intent.action.VIEW https://telegram.me/profileapp", next());
        rows.performItemClick(null, 6, 6);
        assertEquals("android.intent.action.VIEW " + activity.getString(R.string.about_link_url), next());
        // Browser only from here on, so row 5's store link falls back to its web page in the same
        // way as the rate row.
        browserOnly();
        rows.performItemClick(null, 5, 5);
        assertEquals("android.intent.action.VIEW http://play.google.com/store/apps/details?id=com.telrovel.axprofile", next());
    }
}
