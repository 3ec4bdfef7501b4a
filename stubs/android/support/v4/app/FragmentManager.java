package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentManager under the shortened names of a shrunk build.
 * Hands on to the framework's android.app.FragmentManager.
 */
public class FragmentManager
{
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager)
    {
        this.manager = manager;
    }

    /** beginTransaction */
    public FragmentTransaction a()
    {
        return new FragmentTransaction(manager.beginTransaction());
    }
}
