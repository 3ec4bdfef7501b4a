/*
 * Picks where the splash screen goes when run: the intro when its firstRun flag is set, otherwise
 * the main screen.
 */
package com.telrovel.axprofile.activities;

class SplashRunnable implements Runnable
{
    final ActivitySplash splash;

    SplashRunnable(ActivitySplash splash)
    {
        this.splash = splash;
    }

    @Override
    public void run()
    {
        if (splash.firstRun)
        {
            splash.openIntro();
        }
        else
        {
            splash.openMain();
        }
    }
}
