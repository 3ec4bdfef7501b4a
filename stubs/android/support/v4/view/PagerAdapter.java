package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the support library's PagerAdapter. */
public abstract class PagerAdapter
{
    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);
}
