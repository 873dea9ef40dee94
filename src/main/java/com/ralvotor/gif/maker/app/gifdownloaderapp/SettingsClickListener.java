/*
 * Opens the settings screen from the home screen; unlike the other home buttons it does not check
 * storage permission, so it never requests one.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final HomeActivity activity;

    SettingsClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.context, SettingActivity.class);
        this.activity.startActivity(intent);
    }
}
