/*
 * Completion callback given to the media scanner for a saved image. It holds its SaveImageTask and
 * does nothing when a scan finishes.
 */
package com.telrovel.axprofile.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
{

    final SaveImageTask task;

    ScanCompletedListener(SaveImageTask task)
    {
        this.task = task;
    }


    @Override
    public void onScanCompleted(String path, Uri uri)
    {

    }

}
