/*
 * GiphyActivity tests against a local GifService serving a temporary folder. The first writes
 * three 8 by 8 GIFs and points Constants.baseUrl at the service. It checks that each listed source
 * is the base URL plus the file name and that each row's image receives a Glide drawable. The
 * second starts and stops the service, so the URL refuses connections, and checks that the list
 * stays empty and the activity stays open. Constants.baseUrl is static, so each test sets it
 * before building the activity.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.Constants;

import service.GifService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GiphyTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsEachGifOfTheServiceAndLoadsIt() throws Exception {
        String[] names = {"a.gif", "b.gif", "c.gif"};
        for (String name : names) {
            // Java's ImageIO writes real GIF files that Glide can decode later.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "gif", new File(folder.getRoot(), name));
        }
        GifService service = new GifService(folder.getRoot());
        Constants.baseUrl = service.start();
        GiphyActivity activity = Robolectric.buildActivity(GiphyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerData);
        // The list fills only after the background fetch and onPostExecute have run, so the count
        // is awaited before it is asserted.
        MakeGifTest.await(10, () -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            // The order follows the names: position 1 must be the base URL followed by b.gif.
            assertEquals(Constants.baseUrl + names[i], activity.gifs.get(i).getSource().getValue());
            ImageView image = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imgGif);
            // Glide sets the drawable asynchronously, so each row is awaited separately.
            MakeGifTest.await(10, () -> image.getDrawable() instanceof GlideDrawable);
            assertTrue(image.getDrawable() instanceof GlideDrawable);
        }
        service.stop();
    }

    @Test
    public void unreachableServiceLeavesTheListEmpty() throws Exception {
        GifService service = new GifService(folder.getRoot());
        Constants.baseUrl = service.start();
        // Stopping before the activity is built makes the fetch fail, which sends the task down
        // its null path.
        service.stop();
        GiphyActivity activity = Robolectric.buildActivity(GiphyActivity.class).setup().get();
        // The condition is never true, so the full limit of 2 passes and the failed fetch has time
        // to finish first.
        MakeGifTest.await(2, () -> false);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerData)).getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }
}
