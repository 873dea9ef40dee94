/*
 * Home screen wiring. onCreate sets the layout and the title, then gives each of the five buttons
 * a click listener. Four of them are separate listener classes built with this activity, and the
 * Albums button opens MainActivity directly.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;

/**
 * Home screen: one button for each of the app's screens.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        setToolbarTitle("GIF Maker");
        findViewById(R.id.btnMakeGif).setOnClickListener(new SelectImageClickListener(this));
        findViewById(R.id.btnGiphy).setOnClickListener(new GiphyClickListener(this));
        findViewById(R.id.btnMyGif).setOnClickListener(new MyGifClickListener(this));
        findViewById(R.id.btnSettings).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.btnAlbums).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is set to this activity in BaseActivity.onCreate, so it is non-null by
                // the time any click arrives.
                startActivity(new Intent(context, MainActivity.class));
            }
        });
    }
}
