package com.telrovel.axprofile.activities;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.telrovel.axprofile.R;

/**
 * Starts or stops the slideshow. Menu item 2 serves as the play/stop toggle.
 */
class ToggleSlideshowClickListener implements View.OnClickListener
{
    final ActivitySlideImage slideImage;

    ToggleSlideshowClickListener(ActivitySlideImage slideImage)
    {
        this.slideImage = slideImage;
    }

    @Override
    public void onClick(View v)
    {
        // slideshowRunning and the icon on menu item 2 are changed together in each branch, so
        // they stay in step.
        if (slideImage.slideshowRunning)
        {
            // Slideshow is in progress so STOP it
            slideImage.handler.removeCallbacks(slideImage.slideshowRunnable);
            slideImage.menu.getItem(2).setIcon(ContextCompat.getDrawable(slideImage.getApplicationContext(), R.drawable.ic_play));
            slideImage.slideshowRunning = false;
            slideImage.onSlideshowStopped();
        }
        else
        {
            // Slideshow not started. So start it
            if (slideImage.viewPager.getCurrentItem() == slideImage.imageCount - 1)
            {
                // Reached on the last page (index imageCount - 1). The slideshow is not started
                // and only a message is shown.
                Toast.makeText(slideImage.getApplicationContext(), R.string.slideshow_started_msg, Toast.LENGTH_SHORT).show();
            }
            else
            {
                slideImage.startSlideshow();
                slideImage.menu.getItem(2).setIcon(ContextCompat.getDrawable(slideImage.getApplicationContext(), R.drawable.ic_stop));
                slideImage.slideshowRunning = true;
            }
        }
    }
}
