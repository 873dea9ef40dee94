/*
 * Opens GiphyActivity from the home screen when storage permission is granted. Otherwise it asks
 * for WRITE_EXTERNAL_STORAGE under request code 10 and does nothing else, so the user taps again
 * once access is allowed.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class GiphyClickListener implements View.OnClickListener {
    final HomeActivity activity;

    GiphyClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.hasStoragePermission()) {
            Intent intent = new Intent(this.activity.context, GiphyActivity.class);
            this.activity.startActivity(intent);
        } else {
            ActivityCompat.requestPermissions((Activity)this.activity.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        }

    }
}
