/*
 * Writes the GIF file for a GifCreateTask on the task's background thread. It creates the app
 * folder under external storage if needed, names the file from the current time and records the
 * path in the data manager. It then encodes each bitmap with its frame's delay, reporting progress
 * for each frame. After closing the encoder it asks the media scanner to index the file and clears
 * the shared frame list.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ralvotor.gif.maker.app.gifdownloaderapp.f.Constants;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.PictureSettings;
import com.waynejo.androidndkgif.GifEncoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Calendar;

class GifSaveObserver implements Observer<ArrayList<Integer>> {
    final GifCreator.GifCreateTask task;

    GifSaveObserver(GifCreator.GifCreateTask task) {
        this.task = task;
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
    public void onNext(ArrayList<Integer> sizes) {

        File mypath;

        if(!new File(Environment.getExternalStorageDirectory() + "/"+ Constants.appTag +"/").exists())
        {
            new File(Environment.getExternalStorageDirectory() + "/"+ Constants.appTag +"/").mkdirs();
        }

        long timemilli = Calendar.getInstance().getTimeInMillis();
        // The millisecond prefix gives each save its own name unless two saves fall in the same
        // millisecond.
        String fname = timemilli + "GifMaker.gif";
        mypath = new File(new File(Environment.getExternalStorageDirectory() + "/"+ Constants.appTag +"/"),fname);
        PictureSettings savedGif = new PictureSettings();
        savedGif.setFilePath(mypath.getAbsolutePath());

        // The path is stored before encoding, so ShowGifActivity can later read it back through
        // dataManager.getSettings().
        task.creator.activity.dataManager.saveSettings(savedGif);

        if (mypath.exists())
        {
            mypath.delete();
        }

        GifEncoder encoder = new GifEncoder();

        try {
            // sizes holds [height, width] from getMaxSize, so index 1 supplies the width and index
            // 0 the height.
            encoder.init(sizes.get(1), sizes.get(0), mypath.getAbsolutePath(), GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY);

            for (int i = 0; i < task.creator.bitmaps.size(); i++) {
                Bitmap image = task.creator.bitmaps.get(i);
                // Progress for frame i is published before that frame is encoded; frames must have
                // at least as many entries as bitmaps, or get(i) throws.
                task.publishFrameProgress(i);
                encoder.encodeFrame(image, (int) task.creator.frames.get(i).getFrameDelay());
            }

            encoder.close();
            task.creator.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(mypath)));
            // This also empties the edit screen's frame list, because it is the same list object
            // passed in through GifLoadObserver.
            task.creator.frames.clear();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // No GIF was written: the task is cancelled, so it reports no completion.
            task.cancel(false);
        }
    }
}
