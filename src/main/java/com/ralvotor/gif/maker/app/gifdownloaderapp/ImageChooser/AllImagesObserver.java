package com.ralvotor.gif.maker.app.gifdownloaderapp.ImageChooser;

import c.a.j;

import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;

import java.util.ArrayList;

/**
 * Second stage of loading: after the "MOST RECENT" tab is added, this adds the "ALL" tab and
 * attaches the pager.
 */
class AllImagesObserver implements j<ArrayList<MediaItem>> {
    final MostRecentObserver parent;

    @Override
    public void a(ArrayList<MediaItem> list) {
        this.parent.tabAdapter.addFragment(new AllImagesFragment(list), "ALL");
        // The adapter is set only once both tabs exist, so the pager never shows a single-tab
        // state.
        this.parent.activity.viewPager.setAdapter(this.parent.tabAdapter);
        this.parent.activity.tabLayout.setupWithViewPager(this.parent.activity.viewPager);
    }

    @Override
    public void a(c.a.b.b_2 disposable) {
    }

    @Override
    public void a(Throwable throwable) {
    }

    @Override
    public void a() {
        // The loading dialog is dismissed on completion only; an error leaves it showing.
        this.parent.activity.loadingDialog.dismiss();
    }

    AllImagesObserver(MostRecentObserver parent) {
        this.parent = parent;
    }
}
