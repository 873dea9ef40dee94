/*
 * Click handler that opens SettingActivity from its BaseActivity, building an explicit intent from
 * the activity's context field on each click.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.f;

import android.content.Intent;
import android.view.View;

import com.ralvotor.gif.maker.app.gifdownloaderapp.SettingActivity;

class OpenSettingsListener implements View.OnClickListener {

    final BaseActivity activity;

    OpenSettingsListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity.context, SettingActivity.class);
        this.activity.startActivity(i);
    }
}
