/*
 * Handles a click on the main screen by opening the multi-image album picker when storage
 * permission is already granted, or by asking for WRITE_EXTERNAL_STORAGE under request code 10
 * otherwise; nothing here retries, so the user clicks again after granting.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;

class AlbumClickListener implements View.OnClickListener {
    final MainActivity activity;

    AlbumClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.hasStoragePermission()) {
            Intent intent = new Intent(this.activity.context, AlbumSelectActivity.class);
            intent.putExtra("limit", 30);
            // Request code 2000 is the key under which MainActivity's result handling receives the
            // picked images.
            this.activity.startActivityForResult(intent, 2000);
        } else {
            ActivityCompat.requestPermissions((Activity)this.activity.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        }

    }
}
