/*
 * Reports whether the device is online by asking the system ConnectivityManager for its active
 * network.
 */
package com.telrovel.axprofile.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionHelper
{
    final Context context;

    public ConnectionHelper(Context context)
    {
        this.context = context;
    }

    /**
     * True when the device has an active, connected network.
     */
    public static boolean isConnected(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; AppTestSupport.offline takes the
        // app offline this way.
        return info != null && info.isConnected();
    }
}
