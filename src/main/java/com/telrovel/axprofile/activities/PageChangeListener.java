package com.telrovel.axprofile.activities;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import com.telrovel.axprofile.R;
import com.telrovel.axprofile.utilities.FavoriteItem;

import java.util.List;

/**
 * Keeps the favorite icon on menu item 0 in step with the page being shown.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener
{
    final ActivitySlideImage slideImage;

    PageChangeListener(ActivitySlideImage slideImage)
    {
        this.slideImage = slideImage;
    }

    /**
     * Only page selection matters here. The scroll-state and offset callbacks are left empty.
     */
    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int pos)
    {
        // Check whether current image URL is in favorite list. The pager's own index is used
        // rather than the pos argument.
        slideImage.currentImageUrl = slideImage.imageUrls[slideImage.viewPager.getCurrentItem()];
        List<FavoriteItem> _favList = slideImage.databaseHandler.findFavorites(slideImage.currentImageUrl);
        if (_favList.size() == 0)
        {
            // Current image URL is not in favorite. So show add to favorite icon
            slideImage.menu.getItem(0).setIcon(ContextCompat.getDrawable(slideImage.getApplicationContext(), R.drawable.favorite_add_icon));
        }
        else
        {
            // Only the first match is checked. When its URL differs from currentImageUrl, neither
            // branch sets the icon, so it keeps its previous state.
            if (_favList.get(0).getUrl().equals(slideImage.currentImageUrl))
            {
                // Current image is already in favorite. So show remove from favorite icon
                slideImage.menu.getItem(0).setIcon(ContextCompat.getDrawable(slideImage.getApplicationContext(), R.drawable.favorite_remove_icon));
            }
        }
    }
}
