package android.support.v4.view;

/**
 * Stand-in for the support library's ViewPager.OnPageChangeListener under the shortened names of
 * a shrunk build.
 */
public interface eh
{
    /** onPageScrollStateChanged */
    void a(int state);

    /** onPageScrolled */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** onPageSelected */
    void b(int position);
}
