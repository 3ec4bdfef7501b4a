package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's ViewPager, written small over a FrameLayout: it shows one
 * page of its adapter at a time, and a horizontal fling moves to the next or previous page.
 */
public class ViewPager extends FrameLayout
{
    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private int current = -1;
    private Object page;
    private final GestureDetector gestures;

    public ViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onDown(MotionEvent e)
            {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
            {
                if (Math.abs(velocityX) <= Math.abs(velocityY))
                    return false;
                setCurrentItem(current + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void setAdapter(PagerAdapter adapter)
    {
        this.adapter = adapter;
        current = -1;
        setCurrentItem(0);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener)
    {
        this.listener = listener;
    }

    public int getCurrentItem()
    {
        return current;
    }

    public void setCurrentItem(int item)
    {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current)
            return;
        if (page != null)
            adapter.destroyItem(this, current, page);
        current = item;
        page = adapter.instantiateItem(this, item);
        if (listener != null)
            listener.onPageSelected(item);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        gestures.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return gestures.onTouchEvent(ev);
    }

    public interface OnPageChangeListener
    {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }
}
