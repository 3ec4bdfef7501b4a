/*
 * Supplies ViewPager pages for ActivitySlideImage, one per entry in its imageUrls array. Each page
 * is inflated from a layout with an image and a spinner. The image is loaded asynchronously
 * through the shared image loader, with an ImageLoadListener toggling the spinner. The inflated
 * view itself is returned as the page key, which is why isViewFromObject compares by equality and
 * destroyItem casts the key back to a View to remove it.
 */
package com.telrovel.axprofile.activities;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telrovel.axprofile.R;

class SlideImagePagerAdapter extends PagerAdapter
{
    final ActivitySlideImage slideImage;
    private LayoutInflater inflater;

    public SlideImagePagerAdapter(ActivitySlideImage activitySlideImage)
    {
        slideImage = activitySlideImage;
        inflater = activitySlideImage.getLayoutInflater();
    }

    @Override
    public int getCount()
    {
        return slideImage.imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position)
    {
        View imageLayout = inflater.inflate(R.layout.slide_image_layout, view, false);
        assert imageLayout != null;
        ImageView imageView = imageLayout.findViewById(R.id.image);
        final ProgressBar spinner = imageLayout.findViewById(R.id.loading);

        // The shared loader is initialized with a default configuration from the application
        // context before every display call.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(slideImage.getApplicationContext()));
        // Relative image paths are joined to a fixed base address, the same way the save listeners
        // build theirs.
        ImageLoader.getInstance().displayImage("http://images.example/pic//upload/" + slideImage.imageUrls[position], imageView, slideImage.displayOptions,
                new ImageLoadListener(this, spinner));

        view.addView(imageLayout, 0);
        return imageLayout;
    }
}
