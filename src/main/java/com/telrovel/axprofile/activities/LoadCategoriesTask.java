/*
 * Fetches category JSON for ActivityWallpaperByCategory off the UI thread and fills the activity's
 * state from it. A non-cancelable progress dialog is shown before the fetch and dismissed when
 * parsing starts. Each category is both stored through the activity's database handler and
 * appended to its item list. The items are then copied into parallel URL, name and id lists and
 * arrays before showItems runs. A null or empty response instead shows a message and closes the
 * activity.
 */
package com.telrovel.axprofile.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.telrovel.axprofile.R;
import com.telrovel.axprofile.models.ThumbnailListItem;
import com.telrovel.axprofile.network.ConnectionHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadCategoriesTask extends AsyncTask<String, Void, String>
{
    ProgressDialog progressDialog;
    final ActivityWallpaperByCategory activity;

    LoadCategoriesTask(ActivityWallpaperByCategory activityWallpaperByCategory)
    {
        this.activity = activityWallpaperByCategory;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.downloading_message));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... param)
    {
        return ConnectionHelper.getJson(param[0]);
    }

    @Override
    protected void onPostExecute(final String result)
    {
        parseCategories(result);
    }

    protected void parseCategories(String result)
    {
        super.onPostExecute(result);
        // Dismiss progress dialog here
        if (progressDialog != null)
        {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }

        if (result != null && result.length() != 0)
        {
            String _url;
            JSONObject _jsonObject;
            JSONArray _jsonArray;
            try
            {
                _jsonObject = new JSONObject(result);
                // The response must be an object whose MaterialWallpaper array holds objects with
                // cat_name, images and cid string fields.
                _jsonArray = _jsonObject.getJSONArray("MaterialWallpaper");

                for (int i = 0; i < _jsonArray.length(); i++)
                {
                    JSONObject jo = _jsonArray.getJSONObject(i);
                    ThumbnailListItem item = new ThumbnailListItem();

                    activity.databaseHandler.addItem(new ThumbnailListItem(jo.getString("cat_name"), jo.getString("images"), jo.getString("cid")));
                    Log.e("og", jo.getString("cat_name") + "");
                    Log.e("og", jo.getString("images") + "");
                    Log.e("og", jo.getString("cid") + "");

                    item.setCategoryName(jo.getString("cat_name"));
                    item.setImageUrl(jo.getString("images"));
                    item.setCategoryId(jo.getString("cid"));
                    activity.itemList.add(item);

                }
            }
            catch (JSONException e)
            {
                // A parse error ends the loop but keeps the categories already stored and listed,
                // and the code below still shows them.
                e.printStackTrace();
            }
            // The three lists grow together, one entry per item, so a given index refers to the
            // same category in each. Each toArray call reuses the passed array when it is large
            // enough and otherwise returns a new one sized to the list.
            for (int i = 0; i < activity.itemList.size(); i++)
            {
                ThumbnailListItem item = activity.itemList.get(i);

                _url = item.getImageUrl();
                activity.imageUrlList.add(_url);
                activity.imageUrls = activity.imageUrlList.toArray(activity.imageUrls);

                activity.categoryNameList.add(item.getCategoryName());
                activity.categoryNames = activity.categoryNameList.toArray(activity.categoryNames);

                activity.categoryIdList.add(item.getCategoryId());
                activity.categoryIds = activity.categoryIdList.toArray(activity.categoryIds);
            }
            activity.showItems();
        }
        else
        {
            // A null or empty response leaves nothing to show, so a message is displayed and the
            // screen is closed.
            Toast.makeText(activity.getApplicationContext(), activity.getResources()
                    .getString(R.string.empty_data_msg), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
