package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.support.v4.view.ViewPager;

/**
 * Page listener for the edit screen pager. Only onPageSelected does work, by updating the helper.
 */
class EditPageListener implements ViewPager.OnPageChangeListener {
    final EditActivity activity;

    EditPageListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int value) {
        this.activity.activityHelper.update();
    }
}
