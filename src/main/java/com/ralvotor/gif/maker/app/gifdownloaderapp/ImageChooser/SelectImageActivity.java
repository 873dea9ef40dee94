/*
 * Picture chooser setup. onCreate restores selectedImages, wires the Edit button, shows a loading
 * dialog and queries the most recent images for MostRecentObserver, which is given a fresh
 * TabsAdapter. The argument to Observable.just is evaluated before subscribing, so the query runs
 * on the main thread during onCreate. loadAllImages runs a second query and swaps in the recent
 * list's objects by path.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.ImageChooser;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import io.reactivex.Observable;

import com.ralvotor.gif.maker.app.gifdownloaderapp.R;
import com.ralvotor.gif.maker.app.gifdownloaderapp.adapter.TabsAdapter;
import com.ralvotor.gif.maker.app.gifdownloaderapp.d.MediaLoader;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.LoadingDialog;

import java.util.ArrayList;

/**
 * Picture chooser: the most recent pictures and all pictures in two tabs; the pictures tapped
 * are the frames that Edit takes on.
 */
public class SelectImageActivity extends BaseActivity {
    /**
     * Passed as the last argument of queryImages for the recent list; loadAllImages passes 0
     * instead.
     */
    static final int RECENT_LIMIT = 20;

    ViewPager viewPager;
    TabLayout tabLayout;
    LoadingDialog loadingDialog;
    /**
     * ImageGridAdapter adds to and removes from this very list on each tap; it is saved whole in
     * onSaveInstanceState.
     */
    ArrayList<MediaItem> selectedImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_image_activity);
        if (savedInstanceState != null) {
            // The unchecked cast replaces the fresh empty list with the one saved under the same
            // key in onSaveInstanceState.
            selectedImages = (ArrayList<MediaItem>) savedInstanceState.getSerializable("selectedImages");
        }
        setToolbarTitle("Select Pictures");
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        findViewById(R.id.btnEdit).setOnClickListener(new EditClickListener(this));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showDialog();
        Observable.just(MediaLoader.queryImages(this, false, null, RECENT_LIMIT))
                .subscribe(new MostRecentObserver(this, new TabsAdapter(getSupportFragmentManager())));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("selectedImages", selectedImages);
    }

    /**
     * All pictures; those also in the recent list are the same items, so a selection shows in
     * both tabs.
     */
    public ArrayList<MediaItem> loadAllImages(ArrayList<MediaItem> recent) {
        // For each of the N items, all M recent items are compared by path, so 200 pictures and 20
        // recent ones take 4000 comparisons. For example, all = [p1, p2, p3] with recent = [p3',
        // p1'] becomes [p1', p2, p3']. Where recent holds two items with one path, the later one
        // wins.
        ArrayList<MediaItem> all = MediaLoader.queryImages(this, false, null, 0);
        for (int i = 0; i < all.size(); i++) {
            for (MediaItem item : recent) {
                if (item.getPath().equals(all.get(i).getPath())) {
                    all.set(i, item);
                }
            }
        }
        return all;
    }
}
