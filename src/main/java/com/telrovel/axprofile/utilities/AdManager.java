/*
 * A process-wide singleton flag. init clears released and release sets it; before the first init
 * it counts as released. Calls may repeat in any order, and the last one decides the state.
 */
package com.telrovel.axprofile.utilities;

import android.content.Context;

/**
 * Stand-in for the ad service, which is not rebuilt here: it shows no ads and only keeps whether
 * it was released since init.
 */
public enum AdManager
{
    INSTANCE;

    private boolean released = true;

    public void init(Context context)
    {
        released = false;
    }

    public void release()
    {
        released = true;
    }

    public boolean isReleased()
    {
        return released;
    }
}
