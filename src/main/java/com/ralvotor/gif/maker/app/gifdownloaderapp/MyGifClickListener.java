/*
 * Opens MyGifActivityss from the home screen only when storage permission is already granted.
 * Without it, the click just requests WRITE_EXTERNAL_STORAGE under request code 10, and the screen
 * does not open until a later click finds the permission in place.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.ralvotor.gif.maker.app.gifdownloaderapp.Activity.MyGifActivityss;

class MyGifClickListener implements View.OnClickListener {
    final HomeActivity activity;

    MyGifClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.hasStoragePermission()) {
            Intent intent = new Intent(this.activity.context, MyGifActivityss.class);
            this.activity.startActivity(intent);
        } else {
            ActivityCompat.requestPermissions((Activity)this.activity.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
        }

    }
}
