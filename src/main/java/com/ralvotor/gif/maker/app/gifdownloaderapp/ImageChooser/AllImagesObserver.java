/*
 * Receives the full media list after the most-recent tab is added, adds it as the second tab, then
 * attaches the filled tab adapter to the activity's pager and tab strip. It reaches both of these
 * only through the parent observer.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.ImageChooser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;

import java.util.ArrayList;

class AllImagesObserver implements Observer<ArrayList<MediaItem>> {
    final MostRecentObserver parent;

    @Override
    public void onNext(ArrayList<MediaItem> list) {
        this.parent.tabAdapter.addFragment(new ImageListFragment(list), "ALL");
        // The pager gets its adapter only here, after both tabs exist. The tab strip is linked
        // after this so it reads its titles from the adapter just set.
        this.parent.activity.viewPager.setAdapter(this.parent.tabAdapter);
        this.parent.activity.tabLayout.setupWithViewPager(this.parent.activity.viewPager);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable throwable) {
        this.parent.activity.loadingDialog.dismissDialog();
    }

    @Override
    public void onComplete() {
        // The loading dialog is dismissed on completion, and on an error above.
        this.parent.activity.loadingDialog.dismissDialog();
    }

    AllImagesObserver(MostRecentObserver parent) {
        this.parent = parent;
    }
}
