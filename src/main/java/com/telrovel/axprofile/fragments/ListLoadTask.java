/*
 * Base class for the fragments' list loads. doInBackground fetches the text on a worker thread;
 * onPostExecute then runs on the UI thread, calls the subclass's read once per entry and calls
 * show at most once.
 */
package com.telrovel.axprofile.fragments;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.telrovel.axprofile.R;
import com.telrovel.axprofile.network.ConnectionHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the JSON at param[0] off the UI thread and reads each entry of its "MaterialWallpaper"
 * array. An entry that can't be read ends the loop; the entries before it are kept. With no
 * entries the empty-data message is shown, otherwise they are stored and shown.
 */
abstract class ListLoadTask<T> extends AsyncTask<String, Void, String>
{
    final Fragment fragment;

    ListLoadTask(Fragment fragment)
    {
        this.fragment = fragment;
    }

    abstract T read(JSONObject entry) throws JSONException;

    abstract void show(List<T> items);

    @Override
    protected String doInBackground(String... param)
    {
        // param[0] must be given; a failed request returns null, which onPostExecute parses as
        // empty text.
        return ConnectionHelper.getJson(param[0]);
    }

    @Override
    protected void onPostExecute(String result)
    {
        List<T> items = new ArrayList<>();
        try
        {
            // Null becomes the empty string, so parsing throws JSONException rather than
            // NullPointerException and takes the same path as malformed JSON.
            JSONArray entries = new JSONObject(result == null ? "" : result).getJSONArray("MaterialWallpaper");
            for (int i = 0; i < entries.length(); i++)
                items.add(read(entries.getJSONObject(i)));
        }
        catch (JSONException e)
        {
            // The exception is caught rather than passed on, so the empty check below still runs.
            e.printStackTrace();
        }
        // show is never called with an empty list, so subclasses need not handle that case.
        if (items.isEmpty())
            Toast.makeText(fragment.getActivity(), R.string.empty_data_msg, Toast.LENGTH_SHORT).show();
        else
            show(items);
    }
}
