/*
 * Albums screen. onCreate binds the pager, a quality panel for all pictures with its own seek bar
 * and text, and a seek bar and text for the current picture, and hands each to a listener class
 * built with this activity. The btnAlbum listener leads to a picker whose result arrives in
 * onActivityResult. That method rebuilds pictureSettings and the pager pages in one pass. Each
 * SelectedPhotoFragment gets its settings object together with its index, so page position and
 * list position agree.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvotor.gif.maker.app.gifdownloaderapp.adapter.TabsAdapter;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.PictureSettings;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.fragment.SelectedPhotoFragment;

import java.util.ArrayList;

/**
 * Pages the pictures picked from the albums and sets their quality, all at once or one by one.
 */
public class MainActivity extends BaseActivity {
    /**
     * One entry per page, in page order; it is cleared and refilled on each successful pick.
     */
    ArrayList<PictureSettings> pictureSettings = new ArrayList<>();
    ViewPager viewPager;
    LinearLayout allQualityLayout;
    SeekBar allQualitySeekBar;
    TextView allQualityText;
    SeekBar qualitySeekBar;
    TextView qualityText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        setToolbarTitle("Albums");
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        allQualityLayout = (LinearLayout) findViewById(R.id.allQualityLayout);
        allQualitySeekBar = (SeekBar) findViewById(R.id.allQualitySeekBar);
        allQualityText = (TextView) findViewById(R.id.allQualityText);
        qualitySeekBar = (SeekBar) findViewById(R.id.qualitySeekBar);
        qualityText = (TextView) findViewById(R.id.qualityText);
        findViewById(R.id.btnAlbum).setOnClickListener(new AlbumClickListener(this));
        allQualityLayout.setOnClickListener(new EmptyClickListener(this));
        allQualitySeekBar.setOnSeekBarChangeListener(new FrameSeekListener(this));
        qualitySeekBar.setOnSeekBarChangeListener(new ThumbSeekListener(this));
        viewPager.addOnPageChangeListener(new FramePageListener(this));
    }

    /**
     * The album picker returns the paths of the pictures picked; each becomes one page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 is the request code the album launch uses, as AlbumsTest checks; cancelled picks
        // and other results leave the current pages untouched.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            // Cleared first, so a second pick replaces the earlier pictures instead of appending
            // to them.
            pictureSettings.clear();
            TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
            for (String path : data.getStringArrayListExtra("images")) {
                PictureSettings settings = new PictureSettings();
                settings.setFilePath(path);
                // The size is taken before the add, so indexes start at 0: the first path gets 0
                // and the second gets 1.
                adapter.addFragment(new SelectedPhotoFragment(settings, pictureSettings.size()), "");
                pictureSettings.add(settings);
            }
            // A new adapter replaces every earlier page at once.
            viewPager.setAdapter(adapter);
        }
    }
}
