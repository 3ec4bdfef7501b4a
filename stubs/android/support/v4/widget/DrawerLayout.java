package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout, written small over a FrameLayout: its first
 * child is the content, its last child the drawer, shown over the content while open.
 */
public class DrawerLayout extends FrameLayout
{
    public DrawerLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        closeDrawers();
    }

    public void openDrawer(int gravity)
    {
        getChildAt(getChildCount() - 1).setVisibility(View.VISIBLE);
    }

    public void closeDrawers()
    {
        getChildAt(getChildCount() - 1).setVisibility(View.GONE);
    }
}
