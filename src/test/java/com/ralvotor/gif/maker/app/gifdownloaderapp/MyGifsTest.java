/*
 * Robolectric tests for MyGifActivityss, the screen listing the GIFs found in the GifMaker folder
 * of external storage. Tapping a row saves that file's path in the PrefsManager settings and opens
 * ShowGifActivity; a row's delete button removes both the file and its row, and an empty folder
 * gives an empty list.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.ralvotor.gif.maker.app.gifdownloaderapp.Activity.MyGifActivityss;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyGifsTest {

    static File gif(String name) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "GifMaker");
        folder.mkdirs();
        File file = new File(folder, name);
        // Writes only the six-byte GIF89a header and no image data, which is enough for the file
        // to be listed.
        Files.write(file.toPath(), "GIF89a".getBytes());
        return file;
    }

    static RecyclerView list(MyGifActivityss activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerData);
        // Idles the main looper so the list's posted load has run before its adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void listsOpensAndDeletesTheGifsMade() throws Exception {
        File first = gif("1GifMaker.gif");
        File second = gif("2GifMaker.gif");
        File third = gif("3GifMaker.gif");
        MyGifActivityss activity = Robolectric.buildActivity(MyGifActivityss.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals(3, list.getAdapter().getItemCount());

        // The three files list in name order, so position 1 is second, and its path must be what
        // the tap saved.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowGifActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), new PrefsManager(RuntimeEnvironment.getApplication()).getSettings().getFilePath());

        // Deleting position 0 removes first and leaves second and third, so position 1 is then
        // third; after that delete only second remains, and tapping it must still save its path.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(third.exists());
        assertTrue(second.exists());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(second.getAbsolutePath(), new PrefsManager(RuntimeEnvironment.getApplication()).getSettings().getFilePath());
    }

    @Test
    public void noGifsGiveAnEmptyList() {
        assertEquals(0, list(Robolectric.buildActivity(MyGifActivityss.class).setup().get()).getAdapter().getItemCount());
    }
}
