/*
 * Shows the intro layout and finishes when its close button is tapped, so the screen started
 * beneath it comes back into view.
 */
package com.telrovel.axprofile;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's intro and help text, closed by its button.
 */
public class AppIntro extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_intro);
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }
}
