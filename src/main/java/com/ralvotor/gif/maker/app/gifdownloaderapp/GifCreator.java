/*
 * Turns a list of bitmaps into a GIF file on a background thread while a progress dialog shows how
 * far encoding has got. startCreate runs GifCreateTask, whose doInBackground hands the largest
 * height and width to GifSaveObserver, which encodes each bitmap with the delay of the frame at
 * the same index. The bitmaps and frames lists are held by reference and shared with the caller.
 * On success, onPostExecute calls the callback on the UI thread; a failed save cancels the task,
 * so only the dialog is dismissed.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;

import io.reactivex.Observable;

import com.ralvotor.gif.maker.app.gifdownloaderapp.c.Callback;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;

import java.util.ArrayList;
import java.util.Collections;

public class GifCreator {

    public BaseActivity activity;
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public ArrayList<MediaItem> frames;
    public Callback callback;

    public GifCreator(BaseActivity baseActivity, ArrayList<Bitmap> bitmaps, ArrayList<MediaItem> framesToEdit,
                      ViewPager framePager, Callback callback) {
        this.activity = baseActivity;
        this.frames = framesToEdit;
        this.callback = callback;
        this.bitmaps = bitmaps;
    }

    /**
     * Returns [maxHeight, maxWidth] in that order; e.g. bitmaps of 480x320 and 640x200 (width x
     * height) give [320, 640]. An empty bitmap list makes Collections.max throw
     * NoSuchElementException.
     */
    public ArrayList<Integer> getMaxSize() {

        ArrayList<Integer> heights = new ArrayList<>();
        ArrayList<Integer> widths = new ArrayList<>();
        ArrayList<Integer> finalResult = new ArrayList<>();

        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            heights.add(bitmap.getHeight());
            widths.add(bitmap.getWidth());


        }

        int maxHeight = Collections.max(heights);
        int maxWidth = Collections.max(widths);

        finalResult.add(maxHeight);
        finalResult.add(maxWidth);

        return finalResult;
    }

    public void startCreate() {
        new GifCreateTask().execute();
    }


    class GifCreateTask extends AsyncTask<Integer, Integer, String> {

        // Outer creator, read by GifSaveObserver.
        final GifCreator creator = GifCreator.this;

        // Lets GifSaveObserver report the index of the frame being encoded.
        void publishFrameProgress(int index) {
            // publishProgress is protected in AsyncTask, so GifSaveObserver, which is not a
            // subclass, can reach it only through this method.
            publishProgress(index);
        }

        @Override
        protected String doInBackground(Integer... integers) {

            // Observable.just with no scheduler delivers onNext synchronously, so the whole encode
            // finishes on this background thread before the return below.
            Observable.just(getMaxSize()).subscribe(new GifSaveObserver(this));

            return "Task Completed.";
        }


        @Override
        protected void onPostExecute(String str) {
            callback.onComplete();

        }

        @Override
        protected void onCancelled(String str) {
            activity.progressView.dismissDialog();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            try {
                // Percentage by integer division, e.g. index 3 of 10 frames gives 30; the catch
                // also absorbs a division by zero if frames has already been cleared when this
                // update runs.
                activity.progressView.progressText.setText(""+values[0]*100/frames.size());
                activity.progressView.progressCircle.setProgress(values[0]*100/frames.size());
            } catch (Exception  e) {
            }


        }

        @Override
        protected void onPreExecute() {
            activity.progressView.showDialog();

        }


    }


}
