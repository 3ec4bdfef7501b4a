/*
 * Lets the user choose the part of an image to set as wallpaper. The image is loaded by name into
 * the crop view's inner ImageView. When loading completes, the bitmap is also handed to
 * CropImageView so it can size the crop window, and the apply button then starts SetWallpaperTask
 * with this activity.
 */
package com.telrovel.axprofile.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.telrovel.axprofile.R;
import com.telrovel.axprofile.adapters.ThumbnailRowAdapter;
import com.telrovel.axprofile.cropper.CropImageView;

/**
 * Shows a wallpaper under a crop window of the screen's shape; the button applies the cropped part.
 */
public class ActivitySetAsWallpaper extends Activity {
    CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallpaper);
        int position = getIntent().getIntExtra("POSITION_ID", 0);
        setTitle(getIntent().getStringArrayExtra("WALLPAPER_IMAGE_CATEGORY")[position]);
        cropImageView = findViewById(R.id.crop_image_view);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Width over height of the display: 1080 by 1920 pixels gives 0.5625, so the crop window
        // has the screen's shape.
        cropImageView.setFixedAspectRatio((float) metrics.widthPixels / metrics.heightPixels);
        findViewById(R.id.apply_button).setOnClickListener(v -> new SetWallpaperTask(this, this).execute());

        String name = getIntent().getStringArrayExtra("WALLPAPER_IMAGE_URL")[position];
        ThumbnailRowAdapter.showImage(this, name, cropImageView.getImageView(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Gives the crop view the bitmap, which triggers a layout that places the crop
                // window over the drawn image.
                cropImageView.setImageBitmap(loadedImage);
                // The button waits for the image, as there is nothing to crop before it.
                findViewById(R.id.apply_button).setEnabled(true);
            }
        });
    }
}
