/*
 * Downloads one image URL in the background and writes it as a JPEG into a folder on external
 * storage named after the app. It then asks the media scanner to index the file. A non-cancelable
 * dialog covers the whole operation. The background step returns the saved path, or null on any
 * failure, and showResult uses that value to pick a success or failure toast and then dismisses
 * the dialog.
 */
package com.telrovel.axprofile.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.telrovel.axprofile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SaveImageTask extends AsyncTask<String, Void, String>
{

    final ActivitySlideImage slideImage;
    Bitmap bitmap = null;
    URL imageUrl;
    private Context context;
    private ProgressDialog progressDialog;
    File savedFile;


    public SaveImageTask(ActivitySlideImage slideImage, Context context)
    {
        this.slideImage = slideImage;
        this.context = context;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(slideImage.getResources().getString(R.string.image_downloading_msg));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... param)
    {
        try
        {
            imageUrl = new URL(param[0]);
            HttpURLConnection conn = (HttpURLConnection) imageUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream returns null for data it cannot decode. That has the same effect as an
            // IOException: bitmap stays null and the task ends with a failure result.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // Nothing was downloaded, so no file is written and the task reports failure.
        if (bitmap == null)
            return null;

        try
        {
            String _path = imageUrl.getPath();
            // The file name is the last URL path segment. For example, path /a/b/cat.png gives
            // cat.png and a saved file Image__cat.png. Saving the same image again overwrites that
            // file.
            String _fileName = _path.substring(_path.lastIndexOf('/') + 1);

            File sdcard = Environment.getExternalStorageDirectory();
            File dir = new File(sdcard.getAbsolutePath() + "/"
                    + slideImage.getResources().getString(R.string.app_name)
                    + "/");
            dir.mkdirs();

            String _fname = "Image__" + _fileName;
            savedFile = new File(dir, _fname);
            FileOutputStream out = new FileOutputStream(savedFile);
            // The image is always re-encoded as JPEG at quality 75, whatever the source format or
            // file extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
            out.flush();
            out.close();

            String[] _scanFiles = new String[1];
            _scanFiles[0] = savedFile.toString();
            // The scan lets gallery apps see the new file. Its path doubles as the task's success
            // result.
            MediaScannerConnection.scanFile(slideImage, _scanFiles, null, new ScanCompletedListener(this));
            return _scanFiles[0];

        }
        catch (Exception e)
        {
            // Any failure while writing or scanning falls through to null, which selects the
            // failure toast.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(final String result)
    {
        // result is the saved file's path, or null when nothing was saved.
        showResult(result);
    }

    protected void showResult(String result)
    {
        Toast.makeText(
                slideImage.getApplicationContext(),
                slideImage.getResources().getString(result != null
                        ? R.string.image_downloading_success_msg : R.string.image_downloading_failed_msg), Toast.LENGTH_SHORT)
                .show();
        progressDialog.dismiss();
    }
}
