/*
 * Builds the My GIFs list. onCreate sets the shared list layout and the toolbar title, then hands
 * loadGifs' result to a MadeGifAdapter in a vertical RecyclerView. The folder is read once, at
 * creation, so files written later appear only when the screen is created again.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralvotor.gif.maker.app.gifdownloaderapp.R;
import com.ralvotor.gif.maker.app.gifdownloaderapp.adapter.MadeGifAdapter;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.PictureSettings;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the GIFs made, from the folder that GifSaveObserver writes them to.
 */
public class MyGifActivityss extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        setToolbarTitle("My GIFs");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MadeGifAdapter(this, loadGifs()));
    }

    public ArrayList<PictureSettings> loadGifs() {
        ArrayList<PictureSettings> gifs = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read; the check below
        // turns that into an empty list.
        File[] files = new File(Environment.getExternalStorageDirectory(), Constants.appTag).listFiles();
        if (files != null) {
            // File ordering compares path names, so a.gif comes before b.gif.
            Arrays.sort(files);
            for (File file : files) {
                // The suffix test is case-sensitive: x.GIF and files of any other type are
                // skipped.
                if (file.getName().endsWith(".gif")) {
                    PictureSettings gif = new PictureSettings();
                    gif.setFilePath(file.getAbsolutePath());
                    gifs.add(gif);
                }
            }
        }
        return gifs;
    }
}
