package com.ralvotor.gif.maker.app.gifdownloaderapp.ImageChooser;

import c.a.j;

import com.ralvotor.gif.maker.app.gifdownloaderapp.adapter.TabsAdapter;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;

import java.util.ArrayList;

/**
 * First stage of loading: receives the recent list and chains the full-list load.
 */
class MostRecentObserver implements j<ArrayList<MediaItem>> {
    final TabsAdapter tabAdapter;
    final SelectImageActivity activity;

    @Override
    public void a(ArrayList<MediaItem> list) {
        this.tabAdapter.addFragment(new ImageListFragment(list), "MOST RECENT");
        // The recent list is passed on to loadAllImages, and the next observer holds this one to
        // reach the tab adapter and activity.
        c.a.h.a(this.activity.loadAllImages(list)).a(new AllImagesObserver(this));
    }

    @Override
    public void a(c.a.b.b_2 disposable) {
    }

    @Override
    public void a(Throwable throwable) {
    }

    @Override
    public void a() {
    }

    MostRecentObserver(SelectImageActivity activity, TabsAdapter tabAdapter) {
        this.activity = activity;
        this.tabAdapter = tabAdapter;
    }
}
