/*
 * On click, stores the pager's current page in the slide activity and starts a SaveImageTask that
 * downloads that page's image from a fixed base plus its relative path.
 */
package com.telrovel.axprofile.activities;

import android.view.View;

class SaveImageClickListener implements View.OnClickListener
{
    final ActivitySlideImage slideImage;

    SaveImageClickListener(ActivitySlideImage slideImage)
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
