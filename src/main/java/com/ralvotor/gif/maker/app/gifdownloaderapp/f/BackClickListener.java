/*
 * Click handler that forwards every click to its BaseActivity's onBackPressed, as if the back key
 * were pressed.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.f;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BackClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }

}
