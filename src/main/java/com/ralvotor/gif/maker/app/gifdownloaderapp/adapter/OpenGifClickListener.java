/*
 * Row tap handler that stores the tapped picture settings through the activity's data manager,
 * then starts the GIF viewing screen from the adapter's context.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvotor.gif.maker.app.gifdownloaderapp.ShowGifActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.PictureSettings;

class OpenGifClickListener implements View.OnClickListener {
    final MadeGifAdapter adapter;
    final PictureSettings gif;

    @Override
    public void onClick(View v) {
        // The intent has no extras, so this save is the only hand-off shown to the next screen.
        this.adapter.activity.dataManager.saveSettings(this.gif);
        Intent intent = new Intent(this.adapter.context, ShowGifActivity.class);
        this.adapter.context.startActivity(intent);
    }

    OpenGifClickListener(MadeGifAdapter madeGifAdapter, PictureSettings gif) {
        this.adapter = madeGifAdapter;
        this.gif = gif;
    }
}
