package com.telrovel.axprofile.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.telrovel.axprofile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ActivitySetAsWallpaperTest.WallpaperShadow.class)
public class ActivitySetAsWallpaperTest {

    /**
     * Records the wallpaper. Robolectric's own ShadowWallpaperManager names a class
     * (android.app.wallpaper.WallpaperDescription) that android-all 15 lacks, so it cannot load.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = bitmap;
            return 1;
        }
    }

    @Test
    public void applyingTheCropSetsTheWallpaperAndFinishes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySetAsWallpaper.class)
                .putExtra("WALLPAPER_IMAGE_URL", new String[]{"a.jpg", "b.jpg"})
                .putExtra("WALLPAPER_IMAGE_CATEGORY", new String[]{"Nature", "Cars"})
                .putExtra("POSITION_ID", 1);
        ActivitySetAsWallpaper activity = Robolectric.buildActivity(ActivitySetAsWallpaper.class, intent).setup().get();
        assertEquals("Cars", activity.getTitle().toString());
        activity.cropImageView.setImageBitmap(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888));
        shadowOf(getMainLooper()).idle();

        activity.findViewById(R.id.apply_button).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }

        assertTrue(activity.isFinishing());
        // The image is narrower than the screen's shape, so the window spans its width.
        Bitmap wallpaper = WallpaperShadow.wallpaper;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(200, wallpaper.getWidth());
        assertEquals(200f * metrics.heightPixels / metrics.widthPixels, wallpaper.getHeight(), 1);
    }
}
