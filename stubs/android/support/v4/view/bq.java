package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the support library's PagerAdapter under the shortened names of a shrunk build. */
public abstract class bq
{
    /** getCount */
    public abstract int b();

    /** isViewFromObject */
    public abstract boolean a(View view, Object object);

    /** destroyItem */
    public abstract void a(ViewGroup container, int position, Object object);

    /** instantiateItem */
    public abstract Object a(ViewGroup container, int position);
}
