/*
 * Click listener for the main screen whose onClick does nothing; a view given it becomes
 * clickable, but a tap has no effect.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final MainActivity activity;

    EmptyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
