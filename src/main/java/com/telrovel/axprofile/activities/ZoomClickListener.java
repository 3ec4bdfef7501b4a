/*
 * On click, stores the current page index and opens ActivityPinchZoom with the full URL and
 * category arrays plus that position, so the zoom screen starts on the same image.
 */
package com.telrovel.axprofile.activities;

import android.content.Intent;
import android.view.View;

class ZoomClickListener implements View.OnClickListener
{
    final ActivitySlideImage slideImage;

    ZoomClickListener(ActivitySlideImage slideImage)
    {
        this.slideImage = slideImage;
    }

    @Override
    public void onClick(View v)
    {
        slideImage.position = slideImage.viewPager.getCurrentItem();
        Intent _intent = new Intent(slideImage.getApplicationContext(), ActivityPinchZoom.class);
        _intent.putExtra("ZOOM_IMAGE_URL", slideImage.imageUrls);
        _intent.putExtra("ZOOM_IMAGE_CATEGORY", slideImage.imageCategories);
        _intent.putExtra("POSITION_ID", slideImage.position);
        slideImage.startActivity(_intent);
    }
}
