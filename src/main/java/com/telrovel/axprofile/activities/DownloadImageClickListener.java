/*
 * On click, stores the pager's current page in the slide activity and starts a SaveImageTask for
 * that page's image, whose address is a fixed base followed by its relative path.
 */
package com.telrovel.axprofile.activities;

import android.view.View;

class DownloadImageClickListener implements View.OnClickListener
{
    final ActivitySlideImage slideImage;

    DownloadImageClickListener(ActivitySlideImage slideImage)
    {
        this.slideImage = slideImage;
    }

    @Override
    public void onClick(View v)
    {
        slideImage.position = slideImage.viewPager.getCurrentItem();

        new SaveImageTask(slideImage, slideImage).execute(new String[]{"http://images.example/pic//upload/" + slideImage.imageUrls[slideImage.position]});

    }
}
