/*
 * Sets the quality of only the picture on the current pager page when the per-picture seek bar is
 * released, and mirrors that value on the same seek bar and label, leaving the all-frames controls
 * as they are. For example, releasing at 40 on page 2 changes only pictureSettings entry 2.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.widget.SeekBar;

import com.ralvotor.gif.maker.app.gifdownloaderapp.e.PictureSettings;

class ThumbSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;

    ThumbSeekListener(MainActivity activity) {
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
        PictureSettings settings = this.activity.pictureSettings.get(this.activity.viewPager.getCurrentItem());
        settings.setQuality(progress);
        this.activity.pictureSettings.set(this.activity.viewPager.getCurrentItem(), settings);
        this.activity.qualitySeekBar.setProgress(progress);
        this.activity.qualityText.setText("" + progress);
    }
}
