/*
 * Splash screen that creates and starts a b.e.a.a.h object, then opens HomeActivity and finishes
 * itself, so going back does not return here.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ralvotor.gif.maker.app.gifdownloaderapp.f.BaseActivity;

public class SplashScreenActivity extends BaseActivity {
    /**
     * Guards afterSplash so HomeActivity is started at most once, even though two code paths call
     * it.
     */
    boolean homeOpened;

    /**
     * Opens the home screen on the first call only.
     */
    public void afterSplash() {
        if (homeOpened) {
            return;
        }
        homeOpened = true;
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    public void scheduleHome() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                afterSplash();

            }
        }, 5000);
    }

    public void startTracker() {

        b.e.a.a.h tracker = new b.e.a.a.h(this, new Handler());
        tracker.a();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_activty);
        startTracker();
        // onCreate also calls afterSplash directly, so home opens at once, and the delayed call
        // 5000 ms later finds homeOpened set and returns.
        scheduleHome();
        afterSplash();
    }
}
