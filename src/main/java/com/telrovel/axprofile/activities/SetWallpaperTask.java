/*
 * Applies a cropped image as wallpaper for ActivitySetAsWallpaper, showing a non-cancelable dialog
 * for the duration. The background step only stores the crop view's output in the bitmap field,
 * and the post step reads that field. AsyncTask always runs the post step after the background
 * step, so the handoff needs no extra synchronization.
 */
package com.telrovel.axprofile.activities;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telrovel.axprofile.R;

import java.io.IOException;

/**
 * Crops the image off the UI thread, then applies it as wallpaper and, once applied, closes the
 * activity. The String result is unused, because doInBackground always returns null.
 */
public class SetWallpaperTask extends AsyncTask<String, Void, String> {
    final ActivitySetAsWallpaper wallpaperActivity;
    Bitmap bitmap = null;


    private Context context;
    private ProgressDialog progressDialog;


    public SetWallpaperTask(ActivitySetAsWallpaper wallpaperActivity, Context context) {
        this.wallpaperActivity = wallpaperActivity;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(wallpaperActivity.getResources().getString(R.string.wallpaper_applying));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... param) {


        bitmap = wallpaperActivity.cropImageView.getCroppedImage();

        return null;
    }

    @Override
    protected void onPostExecute(final String result) {

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(wallpaperActivity.getApplicationContext());

        try {
            // If setBitmap throws IOException, no toast appears and the activity stays open.
            wallpaperManager.setBitmap(bitmap);
            Toast.makeText(wallpaperActivity, wallpaperActivity.getResources().getString(R.string.wallpaper_applied), Toast.LENGTH_SHORT).show();
            wallpaperActivity.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The dismiss sits outside the try, so the dialog closes on both the success and the
        // failure path.
        progressDialog.dismiss();
    }

}
