/*
 * Shows the splash layout and, after two seconds, posts SplashRunnable holding this activity. The
 * firstRun flag comes from private preferences, where a missing key counts as a first run.
 */
package com.telrovel.axprofile.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.telrovel.axprofile.AppIntro;
import com.telrovel.axprofile.R;

/**
 * Shows the splash, then opens the intro over the main screen on the first run and the main
 * screen alone after it.
 */
public class ActivitySplash extends Activity
{
    static final long SPLASH_DELAY = 2000;

    boolean firstRun;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
        firstRun = preferences.getBoolean("firstRun", true);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this), SPLASH_DELAY);
    }

    void openIntro()
    {
        // Cleared before the screens start, so the intro appears only once.
        preferences.edit().putBoolean("firstRun", false).apply();
        // MainActivity sits under the intro, so closing the intro lands on the main screen; finish
        // drops the splash from the back stack.
        startActivities(new Intent[]{new Intent(this, MainActivity.class), new Intent(this, AppIntro.class)});
        finish();
    }

    void openMain()
    {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
