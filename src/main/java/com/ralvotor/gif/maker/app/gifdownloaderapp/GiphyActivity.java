/*
 * Search screen. onCreate binds a vertical RecyclerView to a GifListAdapter over the gifs list,
 * then starts GifFetchTask. The task reads Constants.baseUrl as UTF-8 JSON into a SourceBundle on
 * a background thread. onPostExecute then runs on the main thread and appends the sources to the
 * same list the adapter holds.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralvotor.gif.maker.app.gifdownloaderapp.adapter.GifListAdapter;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.SourceBundle;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.SourceHolder;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.Constants;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;

/**
 * Lists the GIFs that the service at Constants.baseUrl names.
 */
public class GiphyActivity extends BaseActivity {
    /**
     * The adapter keeps this list object, so new items must be added to it in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    ArrayList<SourceHolder> gifs = new ArrayList<>();
    GifListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setToolbarTitle("GIF Search");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GifListAdapter(this, gifs);
        recyclerView.setAdapter(adapter);
        new GifFetchTask().execute();
    }

    /**
     * Fetches the list off the main thread; a service that can't be reached leaves it empty.
     */
    class GifFetchTask extends AsyncTask<Void, Void, SourceBundle> {

        @Override
        protected SourceBundle doInBackground(Void... voids) {
            // try-with-resources closes the stream on every path; a bad URL, a refused connection
            // and malformed JSON all land in the catch below.
            try (Reader reader = new InputStreamReader(new URL(Constants.baseUrl).openStream(), "UTF-8")) {
                return new Gson().fromJson(reader, SourceBundle.class);
            } catch (Exception e) {
                // null tells onPostExecute that the fetch failed, and the list is left as it is.
                return null;
            }
        }

        @Override
        protected void onPostExecute(SourceBundle bundle) {
            // Also covers a body without sources, and an empty body, for which Gson returns null.
            if (bundle != null && bundle.sources != null) {
                gifs.addAll(bundle.sources);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
