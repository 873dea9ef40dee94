/*
 * Lets one seek bar on the edit screen set a single delay for every frame: the label follows the
 * thumb while dragging, and the delay is written into the frames only when the thumb is released.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.widget.SeekBar;

import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;

class DelaySeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditActivity activity;

    DelaySeekListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division shows whole seconds only, e.g. progress 2500 shows "2.Sec" and 999
        // shows "0.Sec".
        this.activity.txtDelay.setText(Integer.toString(progress / 1000) + ".Sec");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int index = 0;

        for(MediaItem item : this.activity.frames) {
            // The raw progress value becomes each frame's delay, which GifSaveObserver later
            // passes to the encoder for that frame.
            int delay = seekBar.getProgress();
            item.setFrameDelay(delay);
            this.activity.frames.set(index, item);
            ++index;
        }

    }
}
