/*
 * Raises the centred page of the edit pager and lowers it smoothly as it slides aside, based on
 * each page's distance from the visible slot.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageTransformer implements ViewPager.PageTransformer {
    final EditActivity activity;

    PageTransformer(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = this.activity.viewPager.getMeasuredWidth() - this.activity.viewPager.getPaddingLeft() - this.activity.viewPager.getPaddingRight();
        int pagerHeight = this.activity.viewPager.getHeight();
        int paddingLeft = this.activity.viewPager.getPaddingLeft();
        // offset is 0 for the centred page and -1 or 1 for its neighbours, measured in page widths
        // inside the padding.
        float offset = (float)(page.getLeft() - (this.activity.viewPager.getScrollX() + paddingLeft)) / (float)pageWidth;
        position = Math.abs(Math.abs(offset) - 1.0F);
        // With a 1000 px tall pager the lift is -100: offset 0 gives -100, offset 0.5 gives -50
        // and offset 1 gives 0.
        int translation = -pagerHeight / 10;
        if(offset >= -1.0F && offset <= 1.0F) {
            page.setTranslationY((float)translation * (1.0F - Math.abs(offset)));
        } else {
            // Pages more than one width away are reset to 0, so they do not keep an old shift.
            page.setTranslationY(0.0F);
        }

    }
}
