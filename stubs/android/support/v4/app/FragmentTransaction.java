package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentTransaction. Hands on to the framework's android.app.FragmentTransaction.
 */
public class FragmentTransaction
{
    final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction)
    {
        this.transaction = transaction;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment)
    {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public int commit()
    {
        return transaction.commit();
    }
}
