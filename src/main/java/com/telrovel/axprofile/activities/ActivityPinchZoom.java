/*
 * Displays one image full-screen, chosen from a name array and a position passed in the intent,
 * and titled with the matching entry of a parallel category array. Every touch goes to a scale
 * gesture detector, which scales the view about its centre. The scale is kept in a field, so each
 * gesture continues from where the last one ended.
 */
package com.telrovel.axprofile.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.telrovel.axprofile.adapters.ThumbnailRowAdapter;

/**
 * Shows one wallpaper, scaled by a two-finger pinch.
 */
public class ActivityPinchZoom extends Activity
{
    ImageView imageView;
    ScaleGestureDetector scaleDetector;
    float scale = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String[] imageUrls = getIntent().getStringArrayExtra("ZOOM_IMAGE_URL");
        int position = getIntent().getIntExtra("POSITION_ID", 0);
        setTitle(getIntent().getStringArrayExtra("ZOOM_IMAGE_CATEGORY")[position]);
        imageView = new ImageView(this);
        setContentView(imageView);
        ThumbnailRowAdapter.showImage(this, imageUrls[position], imageView, null);
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener()
        {
            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                // The product is clamped to 1–5, so the image never shrinks below its fitted size:
                // at scale 4 a factor of 1.5 gives 6, which is stored as 5.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 5f));
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return scaleDetector.onTouchEvent(event);
    }
}
