/*
 * One slideshow step. It restarts the schedule through startSlideshow, then moves the pager one
 * page forward. With 5 images, running on page 3 moves to page 4. Running on page 4 gives position
 * 5, which equals imageCount.
 */
package com.telrovel.axprofile.activities;

import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.telrovel.axprofile.R;

class SlideshowAdvanceRunnable implements Runnable
{
    final ActivitySlideImage slideImage;

    SlideshowAdvanceRunnable(ActivitySlideImage slideImage)
    {
        this.slideImage = slideImage;
    }

    @Override
    public void run()
    {
        slideImage.startSlideshow();
        slideImage.position = slideImage.viewPager.getCurrentItem();
        slideImage.position++;
        // Moving past the last page ends the slideshow. Pending steps are cancelled, the play icon
        // is restored on menu item 2, the running flag is cleared and the activity is notified.
        if (slideImage.position == slideImage.imageCount)
        {
            // Stop slideshow here
            slideImage.position = slideImage.imageCount;
            slideImage.handler.removeCallbacks(slideImage.slideshowRunnable);
            Toast.makeText(slideImage.getApplicationContext(), R.string.slideshow_complete_msg,
                    Toast.LENGTH_SHORT).show();

            slideImage.menu.getItem(2).setIcon(
                    ContextCompat.getDrawable(slideImage.getApplicationContext(), R.drawable.ic_play));
            slideImage.slideshowRunning = false;
            slideImage.onSlideshowStopped();
        }
        slideImage.viewPager.setCurrentItem(slideImage.position);
    }
}
