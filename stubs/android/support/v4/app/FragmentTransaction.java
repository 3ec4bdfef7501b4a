package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentTransaction under the shortened names of a shrunk
 * build. Hands on to the framework's android.app.FragmentTransaction.
 */
public class FragmentTransaction
{
    final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction)
    {
        this.transaction = transaction;
    }

    /** replace */
    public FragmentTransaction a(int containerViewId, Fragment fragment)
    {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** commit */
    public int b()
    {
        return transaction.commit();
    }
}
