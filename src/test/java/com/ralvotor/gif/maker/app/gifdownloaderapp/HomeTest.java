/*
 * Tests of the launch path, the home buttons, the toolbar and the settings screen. Each checks
 * which activity a click starts by reading the shadow's record of started Intents. In the parallel
 * arrays, button i must show words[i] and open screens[i]. Without WRITE_EXTERNAL_STORAGE, the
 * first three buttons start a permission request instead, while Settings opens regardless.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvotor.gif.maker.app.gifdownloaderapp.Activity.MyGifActivityss;
import com.ralvotor.gif.maker.app.gifdownloaderapp.ImageChooser.SelectImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static String next(Activity activity) {
        // getNextStartedActivity removes the oldest recorded Intent, so each call consumes one;
        // with none left, it returns null and this line throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensHomeOnceThroughBothCalls() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances 5 seconds of main-looper time so the splash's delayed start runs.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(HomeActivity.class.getName(), next(splash));
        // A second null read proves Home was started exactly once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreensWithPermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] buttons = {R.id.btnMakeGif, R.id.btnGiphy, R.id.btnMyGif, R.id.btnSettings, R.id.btnAlbums};
        Class<?>[] screens = {SelectImageActivity.class, GiphyActivity.class, MyGifActivityss.class, SettingActivity.class, MainActivity.class};
        String[] words = {"Make GIF", "GIF Search", "My GIFs", "Settings", "Albums"};
        for (int i = 0; i < buttons.length; i++) {
            Button button = home.findViewById(buttons[i]);
            assertEquals(words[i], button.getText().toString());
            button.performClick();
            // Each click's Intent is consumed right away, so an earlier button cannot shift the
            // match for a later one.
            assertEquals(screens[i].getName(), next(home));
        }
    }

    @Test
    public void homeButtonsAskForStorageWithoutPermission() {
        HomeActivity home = null;
        for (int id : new int[]{R.id.btnMakeGif, R.id.btnGiphy, R.id.btnMyGif}) {
            // A fresh HomeActivity is built for each button, so each permission request is read
            // from its own shadow.
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(id).performClick();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
            assertEquals(10, shadowOf(home).getLastRequestedPermission().requestCode);
        }
        // home is the activity built for btnMyGif, and Settings still opens from it without the
        // permission.
        home.findViewById(R.id.btnSettings).performClick();
        assertEquals(SettingActivity.class.getName(), next(home));
    }

    @Test
    public void toolbarShowsTitleAndOpensScreensOrGoesBack() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home hides the back button, while its start and end buttons open My GIFs and Settings.
        assertEquals(View.GONE, home.toolbarBackButton.getVisibility());
        home.toolbarStartButton.performClick();
        assertEquals(MyGifActivityss.class.getName(), next(home));
        home.toolbarEndButton.performClick();
        assertEquals(SettingActivity.class.getName(), next(home));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Settings", ((TextView) settings.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals(View.GONE, settings.toolbarStartButton.getVisibility());
        // On Settings the start button is GONE and back finishes the screen.
        settings.toolbarBackButton.performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsShowTheVersionName() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Expects the version text to be built from a version name of 1.0.
        assertEquals("Current Version 1.0", ((TextView) settings.findViewById(R.id.txtVersion)).getText().toString());
    }
}
