/*
 * Handles the most-recent list: it adds that list as the first tab, then loads the full list from
 * the activity and hands it to a child observer that adds the second tab and wires the pager. The
 * tabs are therefore ordered most recent, then all.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.ImageChooser;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ralvotor.gif.maker.app.gifdownloaderapp.adapter.TabsAdapter;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;

import java.util.ArrayList;

class MostRecentObserver implements Observer<ArrayList<MediaItem>> {
    final TabsAdapter tabAdapter;
    final SelectImageActivity activity;

    @Override
    public void onNext(ArrayList<MediaItem> list) {
        this.tabAdapter.addFragment(new ImageListFragment(list), "MOST RECENT");
        // loadAllImages runs here, before just wraps its result. just emits onNext and onComplete
        // at once, so the child's completion dismisses the loading dialog.
        Observable.just(this.activity.loadAllImages(list)).subscribe(new AllImagesObserver(this));
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable throwable) {
        this.activity.loadingDialog.dismissDialog();
    }

    @Override
    public void onComplete() {
    }

    MostRecentObserver(SelectImageActivity activity, TabsAdapter tabAdapter) {
        this.activity = activity;
        this.tabAdapter = tabAdapter;
    }
}
