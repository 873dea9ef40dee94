/*
 * Edit screen. onCreate takes the frame list from the shared PrefsManager and makes one
 * EditFrameFragment page for each frame path, in list order. It then wires the pager, the delay
 * seek bar and the process button to listener classes that are given this activity. frames,
 * viewPager and txtDelay stay package-private, so those same-package classes can reach them.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvotor.gif.maker.app.gifdownloaderapp.adapter.TabsAdapter;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.fragment.EditFrameFragment;

import java.util.ArrayList;

/**
 * Pages the selected frames, sets their delay and starts the GIF making.
 */
public class EditActivity extends BaseActivity {
    ArrayList<MediaItem> frames;
    ViewPager viewPager;
    TextView txtDelay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_activity);
        setToolbarTitle("Edit");
        // dataManager is created in BaseActivity.onCreate, so this must come after the super call.
        frames = dataManager.getItemList();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        txtDelay = (TextView) findViewById(R.id.txtDelay);
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        for (MediaItem frame : frames) {
            // Titles are empty, so the pages carry no labels; page i shows frames.get(i).
            adapter.addFragment(new EditFrameFragment(frame.getPath()), "");
        }
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(false, new PageTransformer(this));
        viewPager.addOnPageChangeListener(new EditPageListener(this));
        ((SeekBar) findViewById(R.id.seekBarDelay)).setOnSeekBarChangeListener(new DelaySeekListener(this));
        findViewById(R.id.btnProcess).setOnClickListener(new ProcessClickListener(this));
    }

    /**
     * Decodes each frame's picture, in frame order.
     */
    public ArrayList<Bitmap> getBitmaps() {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        for (MediaItem frame : frames) {
            // decodeFile returns null for a file it cannot decode; the null is still added, so
            // index i keeps matching frame i.
            bitmaps.add(BitmapFactory.decodeFile(frame.getPath()));
        }
        return bitmaps;
    }
}
