/*
 * Opens SelectImageActivity from the home screen when storage permission is granted. Otherwise the
 * click only requests WRITE_EXTERNAL_STORAGE with request code 10, the same code the other home
 * and main screen buttons use, and the user must click again after granting.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.ralvotor.gif.maker.app.gifdownloaderapp.ImageChooser.SelectImageActivity;

class SelectImageClickListener implements View.OnClickListener {
    final HomeActivity activity;

    SelectImageClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.hasStoragePermission()) {
            Intent intent = new Intent(this.activity.context, SelectImageActivity.class);
            this.activity.startActivity(intent);
        } else {
            ActivityCompat.requestPermissions((Activity)this.activity.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        }

    }
}
