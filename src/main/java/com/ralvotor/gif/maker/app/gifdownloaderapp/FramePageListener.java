/*
 * Keeps the main screen's quality controls in step with the page being shown. While the pager
 * scrolls, both quality seek bars and both labels show the quality stored for the current page,
 * and the all-frames quality panel is visible only on the first page.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.support.v4.view.ViewPager;
import android.view.View;

class FramePageListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    FramePageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Skipping an empty list avoids reading an index that does not exist; otherwise
        // pictureSettings must hold an entry for every pager position.
        if(this.activity.pictureSettings.size() != 0) {
            if(this.activity.viewPager.getCurrentItem() == 0) {
                this.activity.allQualityLayout.setVisibility(View.VISIBLE);
            } else {
                this.activity.allQualityLayout.setVisibility(View.INVISIBLE);
            }

            // onPageScrolled fires many times per swipe, so these reads repeat and follow
            // getCurrentItem as it changes.
            this.activity.allQualitySeekBar.setProgress(this.activity.pictureSettings.get(this.activity.viewPager.getCurrentItem()).getQuality());
            this.activity.allQualityText.setText("" + this.activity.pictureSettings.get(this.activity.viewPager.getCurrentItem()).getQuality());
            this.activity.qualitySeekBar.setProgress(this.activity.pictureSettings.get(this.activity.viewPager.getCurrentItem()).getQuality());
            this.activity.qualityText.setText("" + this.activity.pictureSettings.get(this.activity.viewPager.getCurrentItem()).getQuality());
        }

    }

    @Override
    public void onPageSelected(int value) {
    }
}
