/*
 * Runs the splash screen twice against the served API and checks what each run starts: on the
 * first run the intro and MainActivity, on a later one only MainActivity. The MainActivity intent
 * from the first run is then built into a real activity to check its drawer and first fragment.
 * The two splash runs must stay in this order, because the later run depends on what the first run
 * records.
 */
package com.telrovel.axprofile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.telrovel.axprofile.AppIntro;
import com.telrovel.axprofile.AppTestSupport;
import com.telrovel.axprofile.R;
import com.telrovel.axprofile.fragments.FragmentRecent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The start: the splash through to MainActivity with its drawer, pointed at the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    private ShadowActivity splash()
    {
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        // Advances the main looper by the splash delay so that the splash's delayed work has run
        // before the finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ActivitySplash.SPLASH_DELAY));
        assertTrue(splash.isFinishing());
        return shadowOf(splash);
    }

    @Test
    public void firstRunOpensTheIntroOverMainThenMainAlone() throws Exception
    {
        AppTestSupport.serve();
        ShadowActivity first = splash();
        // The last started comes first: the intro, over MainActivity.
        assertEquals(AppIntro.class.getName(), first.getNextStartedActivity().getComponent().getClassName());
        // The second intent is kept so MainActivity can be built below with exactly the intent the
        // splash sent.
        Intent main = first.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        ShadowActivity later = splash();
        assertEquals(MainActivity.class.getName(), later.getNextStartedActivity().getComponent().getClassName());
        // Null proves that no intro was started on the later run.
        assertNull(later.getNextStartedActivity());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ListView drawer = activity.findViewById(R.id.navigation);
        // Eight rows, counted through the ListView that the drawer's NavigationView extends in
        // these tests.
        assertEquals(8, drawer.getCount());
        assertFalse(activity.drawerLayout.isDrawerOpen(drawer));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentRecent);
    }
}
