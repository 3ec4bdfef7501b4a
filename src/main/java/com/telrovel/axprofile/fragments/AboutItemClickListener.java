/*
 * Turns taps on the rows of the about list into outgoing intents, all launched through the owning
 * fragment. Row 2 opens an email chooser with a preset subject and an empty body, rows 3 and 4
 * view fixed web addresses, row 5 opens the app's store page and row 6 views a URL held in the
 * string resources. Other rows do nothing.
 */
package com.telrovel.axprofile.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class AboutItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentAbout owner;

    /**
     * The owner supplies startActivity, the host activity and string resources for every action
     * below.
     */
    AboutItemClickListener(FragmentAbout about) {
        owner = about;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


        // Email
        if (position == 2) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "info@profileapp.example", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "\u0639\u06a9\u0633 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            try {
                // When no activity can take the chooser, the exception is caught and logged, and
                // the tap has no further effect.
                owner.startActivity(Intent.createChooser(emailIntent, "\u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644 \u0628\u0627..."));
            } catch (ActivityNotFoundException ex) {
                Log.i("LOG","");
            }
        }



        // web site
        if (position == 3) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://profileapp.example"));
            owner.startActivity(i);
        }


        // telegram
        if (position == 4) {

            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://telegram.me/profileapp"));
            owner.startActivity(i);
        }

        // store page, falling back to the web store
        if (position == 5) {

            // The host activity's package name selects the store entry; the market scheme is tried
            // first, and when no activity handles it the same entry is opened as a web page.
            String appPackageName = owner.getActivity().getPackageName();
            try {
                owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        // URL from the string resources
        if (position == 6) {
            // The address comes from a string resource of the owning fragment, so it can change
            // without touching this listener.
            owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.getString(2131296401))));
        }


    }
}
