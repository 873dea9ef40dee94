/*
 * Albums screen tests. The first walks from the album button through the picker library's
 * activity, back into onActivityResult, and then checks the quality rules. The second checks that
 * picked pages survive recreation of the activity. The third checks that, without storage
 * permission, the album button asks for it. The helpers release and page stand in for a finger on
 * seek bars and pager and check the texts and panel visibility. MakeGifTest.pictures supplies the
 * picture files, and MediaStoreProvider answers media queries under the authority media.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;
import com.ralvotor.gif.maker.app.gifdownloaderapp.fragment.SelectedPhotoFragment;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;

import device.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    /**
     * setProgress alone does not end a drag, so the listener's onStopTrackingTouch is called as a
     * finger lift would; the quality asserts below depend on that call.
     */
    static void release(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    static void page(MainActivity main, int position, String quality, int panel) {
        main.viewPager.setCurrentItem(position, false);
        // Runs everything posted to the main looper by the page change before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(quality, main.qualityText.getText().toString());
        assertEquals(quality, main.allQualityText.getText().toString());
        assertEquals(panel, main.allQualityLayout.getVisibility());
    }

    @Test
    public void picksPicturesPagesThemAndSetsTheirQuality() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MakeGifTest.pictures(5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnAlbum).performClick();
        // The album launch is recorded as a request for a result with code 2000 and a limit extra
        // of 30.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2000, pick.requestCode);
        assertEquals(30, pick.intent.getIntExtra("limit", 0));

        AlbumSelectActivity album = Robolectric.buildActivity(AlbumSelectActivity.class, pick.intent).setup().get();
        // Position-based lookup in the library's layout: under the content root, child 0 is the
        // done control and child 1 is the picture list.
        ViewGroup screen = (ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        ListView pictures = (ListView) screen.getChildAt(1);
        for (int position : new int[]{0, 2, 4}) {
            // Selects rows 0, 2 and 4, using each position as the row id and passing no view.
            pictures.performItemClick(null, position, position);
        }
        screen.getChildAt(0).performClick();
        // Delivers the picker's result code and Intent to main's onActivityResult, matched by the
        // launch Intent.
        shadowOf(main).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, main.viewPager.getAdapter().getCount());
        // Rows 0, 2 and 4 become pages 0, 1 and 2, so page 1 must hold the path shown by row 2.
        assertEquals(((TextView) pictures.getAdapter().getView(2, null, pictures)).getText().toString(), main.pictureSettings.get(1).getFilePath());

        // Worked case: 40 for all pictures gives [40, 40, 40], then 70 on page 1 changes only
        // index 1, giving [40, 70, 40].
        release(main.allQualitySeekBar, 40);
        main.viewPager.setCurrentItem(1, false);
        release(main.qualitySeekBar, 70);
        assertEquals(40, main.pictureSettings.get(0).getQuality());
        assertEquals(70, main.pictureSettings.get(1).getQuality());
        assertEquals(40, main.pictureSettings.get(2).getQuality());
        // On each page both quality texts show that page's value, and the all-pictures panel is
        // VISIBLE only on page 0.
        page(main, 0, "40", View.VISIBLE);
        page(main, 1, "70", View.INVISIBLE);
        page(main, 2, "40", View.INVISIBLE);
    }

    @Test
    public void pickedPicturesSurviveRecreation() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem picture : MakeGifTest.pictures(2)) {
            paths.add(picture.getPath());
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Calls onActivityResult directly with two paths, skipping the picker and the permission
        // check.
        controller.get().onActivityResult(2000, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", paths));
        shadowOf(Looper.getMainLooper()).idle();
        int pages = 0;
        // recreate destroys and rebuilds the activity; the restored fragment manager still holds a
        // SelectedPhotoFragment for each page.
        for (Fragment fragment : controller.recreate().get().getSupportFragmentManager().getFragments()) {
            pages += fragment instanceof SelectedPhotoFragment ? 1 : 0;
        }
        assertEquals(2, pages);
    }

    @Test
    public void albumButtonAsksForStorageWithoutPermission() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnAlbum).performClick();
        // Without the grant, the click records a permission request Intent with request code 10
        // instead of opening the picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(10, shadowOf(main).getLastRequestedPermission().requestCode);
    }
}
