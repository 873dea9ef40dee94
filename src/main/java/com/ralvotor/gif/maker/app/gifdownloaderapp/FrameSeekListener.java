/*
 * Applies one quality value to every picture when the all-frames seek bar is released, then shows
 * that value on both seek bars and both labels; e.g. releasing at 70 sets each entry's quality to
 * 70.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.widget.SeekBar;

import com.ralvotor.gif.maker.app.gifdownloaderapp.e.PictureSettings;

class FrameSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;

    FrameSeekListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();

        // With an empty list the loop does nothing, and only the controls are updated.
        for(int index = 0; index < this.activity.pictureSettings.size(); ++index) {
            PictureSettings settings = this.activity.pictureSettings.get(index);
            settings.setQuality(progress);
            this.activity.pictureSettings.set(index, settings);
        }

        // Setting progress from code does not call onStopTrackingTouch again, because that method
        // runs only when a touch is released.
        this.activity.qualitySeekBar.setProgress(progress);
        this.activity.allQualitySeekBar.setProgress(progress);
        this.activity.allQualityText.setText("" + progress);
        this.activity.qualityText.setText("" + progress);
    }
}
