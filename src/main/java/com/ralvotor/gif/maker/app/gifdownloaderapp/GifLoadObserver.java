/*
 * Receives the bitmaps collected on the edit screen and starts GIF creation from them. It uses the
 * activity's own frame list for the delays and passes OpenGifListener as the callback to move on
 * once the file is written.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;

import java.util.ArrayList;

class GifLoadObserver implements Observer<ArrayList<Bitmap>> {
    final ProcessClickListener clickListener;

    GifLoadObserver(ProcessClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onNext(ArrayList<Bitmap> bitmaps) {
        EditActivity activity = this.clickListener.activity;
        // Because Observable.just is synchronous, this runs on the click's thread; GifCreator then
        // moves the encoding into an AsyncTask.
        GifCreator task = new GifCreator((BaseActivity) activity.context, bitmaps, activity.frames, activity.viewPager, new OpenGifListener(this));
        task.startCreate();
    }
}
