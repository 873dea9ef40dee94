/*
 * Completion callback for GIF creation that closes the edit screen and opens ShowGifActivity,
 * which loads the file whose path GifSaveObserver stored.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.content.Intent;

import com.ralvotor.gif.maker.app.gifdownloaderapp.c.Callback;

class OpenGifListener implements Callback {
    final GifLoadObserver observer;

    OpenGifListener(GifLoadObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onComplete() {
        // GifCreateTask calls this from onPostExecute on the UI thread, after a successful encode.
        Intent intent = new Intent(this.observer.clickListener.activity.context, ShowGifActivity.class);
        this.observer.clickListener.activity.finish();
        this.observer.clickListener.activity.startActivity(intent);
    }
}
