/*
 * On click, stores the current page index and opens ActivitySetAsWallpaper. That screen receives
 * the full URL and category arrays together with the position, so it can show the same image and
 * its neighbours.
 */
package com.telrovel.axprofile.activities;

import android.content.Intent;
import android.view.View;

class SetWallpaperClickListener implements View.OnClickListener
{
    final ActivitySlideImage slideImage;

    SetWallpaperClickListener(ActivitySlideImage slideImage)
    {
        this.slideImage = slideImage;
    }

    @Override
    public void onClick(View v)
    {
        slideImage.position = slideImage.viewPager.getCurrentItem();
        Intent _intent = new Intent(slideImage.getApplicationContext(), ActivitySetAsWallpaper.class);
        _intent.putExtra("WALLPAPER_IMAGE_URL", slideImage.imageUrls);
        _intent.putExtra("WALLPAPER_IMAGE_CATEGORY", slideImage.imageCategories);
        _intent.putExtra("POSITION_ID", slideImage.position);
        slideImage.startActivity(_intent);
    }
}
