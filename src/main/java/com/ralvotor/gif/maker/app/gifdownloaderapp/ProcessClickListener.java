/*
 * Starts GIF creation from the edit screen's current bitmaps when the process view is clicked,
 * then refreshes the activity helper while encoding continues in the background.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.view.View;

import io.reactivex.Observable;

class ProcessClickListener implements View.OnClickListener {
    final EditActivity activity;

    ProcessClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Observable.just(this.activity.getBitmaps()).subscribe(new GifLoadObserver(this));
        this.activity.activityHelper.refresh();
    }
}
