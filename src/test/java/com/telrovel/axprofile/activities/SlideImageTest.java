/*
 * Tests ActivitySlideImage against the local server, opened over the three newest wallpapers at
 * page 1, which is dog.png in Animals. The tests cover the favourite toggle and its icon on each
 * page, the timed slideshow stopping at the last page, saving the shown image and the message when
 * the server cannot be reached, and the intents to the wallpaper and zoom screens, including the
 * crop window that the wallpaper screen applies.
 */
package com.telrovel.axprofile.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telrovel.axprofile.AppTestSupport;
import com.telrovel.axprofile.R;
import com.telrovel.axprofile.cropper.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The slide screen over the newest wallpapers, opened at the second. */
@RunWith(RobolectricTestRunner.class)
public class SlideImageTest
{
    private ActivitySlideImage activity;

    @Before
    public void open() throws Exception
    {
        AppTestSupport.serve();
        // IMAGE_URL and IMAGE_CATEGORY pair up by index, so the categories follow LATEST: sea in
        // Nature, dog and cat in Animals.
        Intent intent = new Intent()
                .putExtra("IMAGE_URL", AppTestSupport.LATEST)
                .putExtra("IMAGE_CATEGORY", new String[]{"Nature", "Animals", "Animals"})
                .putExtra("POSITION_ID", 1);
        activity = Robolectric.buildActivity(ActivitySlideImage.class, intent).setup().get();
        // Runs whatever was queued on the main looper during setup, so each test starts from a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int icon(int item)
    {
        // getCreatedFromResId gives the resource a drawable was made from, so icons can be
        // compared as ids.
        return shadowOf(activity.menu.getItem(item).getIcon()).getCreatedFromResId();
    }

    @Test
    public void favouriteIconFollowsThePageAndTheToggle()
    {
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Menu item 0 is the favourite toggle, and dog.png is not a favourite yet.
        assertEquals(R.drawable.favorite_add_icon, icon(0));
        shadowOf(activity).clickMenuItem(R.id.favorite_item);
        // The toggle stores the shown image with its category, read back here through the
        // image-name lookup.
        assertEquals("Animals", activity.databaseHandler.findFavorites("dog.png").get(0).getSubtitle());
        assertEquals(R.drawable.favorite_remove_icon, icon(0));

        // cat.png is not a favourite, so the icon must switch back; on returning to dog.png it
        // must show the favourite state again.
        activity.viewPager.setCurrentItem(2);
        assertEquals(R.drawable.favorite_add_icon, icon(0));
        activity.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.favorite_remove_icon, icon(0));

        shadowOf(activity).clickMenuItem(R.id.favorite_item);
        // A second click removes the row and leaves the favorites table empty.
        assertTrue(activity.databaseHandler.getAll().isEmpty());
        assertEquals(R.drawable.favorite_add_icon, icon(0));
    }

    @Test
    public void slideshowMovesOnAndCompletesAtTheLastPage()
    {
        // Starting the slideshow swaps menu item 2 to the stop icon and keeps the screen on while
        // it runs.
        shadowOf(activity).clickMenuItem(R.id.slideshow_item);
        assertEquals(R.drawable.ic_stop, icon(2));
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(keepOn, activity.getWindow().getAttributes().flags & keepOn);

        // One delay moves from page 1 to page 2, the last of the three.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ActivitySlideImage.SLIDESHOW_DELAY));
        assertEquals(2, activity.viewPager.getCurrentItem());
        // A further delay at the last page does not wrap around to 0: the slideshow stops, shows
        // the completion toast, brings back the play icon and clears the keep-on flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ActivitySlideImage.SLIDESHOW_DELAY));
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.slideshow_complete_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_play, icon(2));
        assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);
    }

    @Test
    public void saveWritesTheShownWallpaper() throws Exception
    {
        activity.findViewById(R.id.save).performClick();
        // The shown page is dog.png, so that name follows the fixed prefix in a folder named after
        // the app.
        File saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/Image__dog.png");
        // Saving runs in the background, so the test waits for the success toast before checking
        // the file.
        AppTestSupport.waitFor(() -> activity.getString(R.string.image_downloading_success_msg).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);

        // With the server out of reach nothing is saved, and the message says so.
        System.setProperty("http.proxyPort", "1");
        // Only this second download uses the changed port; AppTestSupport.serve sets it back for
        // the next test.
        activity.findViewById(R.id.save).performClick();
        AppTestSupport.waitFor(() -> activity.getString(R.string.image_downloading_failed_msg).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wallpaperOpensAtTheShownOneAndAppliesTheDraggedWindow() throws Exception
    {
        // The wallpaper item starts the set-as-wallpaper screen, and its intent is replayed here
        // into a real activity.
        shadowOf(activity).clickMenuItem(R.id.wallpaper_item);
        ActivitySetAsWallpaper wallpaper = Robolectric.buildActivity(ActivitySetAsWallpaper.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The title is the shown wallpaper's category.
        assertEquals("Animals", wallpaper.getTitle());
        CropImageView crop = wallpaper.cropImageView;
        // The image loads in the background, and one more idle then runs whatever the load queued.
        AppTestSupport.waitFor(() -> crop.getImageView().getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idle();

        // The 240 x 180 image is not enlarged: the window starts at its full height, at the
        // screen's ratio. Dragging the bottom edge up by 40 leaves 140 of it.
        float x = crop.getWidth() / 2f, bottom = crop.getHeight() / 2f + 90;
        // The image is centred, so its bottom edge lies 90 pixels, half of 180, below the view's
        // centre; touching there at mid-width grabs that edge.
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bottom, 0));
        // The move of 40 pixels shrinks the window from the bottom, and the up event ends the
        // drag.
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, bottom - 40, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bottom - 40, 0));
        wallpaper.findViewById(R.id.apply_button).performClick();
        // Applying runs in the background and finishes the screen when it is done.
        AppTestSupport.waitFor(wallpaper::isFinishing);

        Bitmap applied = shadowOf(WallpaperManager.getInstance(wallpaper)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        DisplayMetrics screen = wallpaper.getResources().getDisplayMetrics();
        // The window's height of 140 becomes the bitmap's height, and the width keeps the screen's
        // ratio: a 1080 by 1920 screen, for example, gives 140 × 1080 / 1920 = 78.75, within the
        // one-pixel tolerance.
        assertEquals(140, applied.getHeight());
        assertEquals(140f * screen.widthPixels / screen.heightPixels, applied.getWidth(), 1);
        assertEquals(wallpaper.getString(R.string.wallpaper_applied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zoomOpensAtTheShownWallpaper()
    {
        // Page 0 is sea.png in Nature, so the title shows a category that differs from the start
        // page's.
        activity.viewPager.setCurrentItem(0);
        activity.findViewById(R.id.zoom).performClick();
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        ActivityPinchZoom zoomed = Robolectric.buildActivity(ActivityPinchZoom.class, zoom).setup().get();
        // The zoom intent carries the shown page's category, which becomes the zoom screen's
        // title.
        assertEquals("Nature", zoomed.getTitle());
        // The loader keys a load by its URI and the view's size.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(zoomed.imageView).startsWith("http://images.example/pic//upload/sea.png_"));
    }
}
