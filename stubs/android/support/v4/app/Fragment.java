package android.support.v4.app;

import android.app.Activity;
import android.view.MenuItem;

/**
 * Stand-in for the support library's Fragment under the shortened names of a shrunk build. Hands
 * on to the framework's android.app.Fragment.
 */
public class Fragment extends android.app.Fragment
{
    /** getActivity */
    public Activity m()
    {
        return getActivity();
    }

    /** setHasOptionsMenu */
    public void e(boolean hasMenu)
    {
        setHasOptionsMenu(hasMenu);
    }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    /** onResume */
    public void B()
    {
        super.onResume();
    }

    /** onPause */
    public void C()
    {
        super.onPause();
    }

    /** onDestroy */
    public void e()
    {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return a(item);
    }

    @Override
    public void onResume()
    {
        B();
    }

    @Override
    public void onPause()
    {
        C();
    }

    @Override
    public void onDestroy()
    {
        e();
    }
}
