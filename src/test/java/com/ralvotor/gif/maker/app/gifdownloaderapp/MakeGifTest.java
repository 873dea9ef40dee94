/*
 * Robolectric tests that drive the picture chooser, the frame editor, the loading dialog and the
 * GIF result screen through their real views, from tapping pictures to reading back the encoded
 * GIF. Before each test MediaStoreProvider answers the "media" authority, so image queries see the
 * PNG files that pictures writes into external storage. The screens pass data on through
 * PrefsManager: the chooser saves the picked items that the editor loads, and the editor saves the
 * GIF path that the result screen opens, so tests seed or check prefs around each screen. Work
 * that finishes later is waited for with await, which keeps idling the main looper.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvotor.gif.maker.app.gifdownloaderapp.ImageChooser.SelectImageActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.adapter.TabsAdapter;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.PictureSettings;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.LoadingDialog;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.PrefsManager;

import device.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

/**
 * Native graphics mode makes Bitmap keep and compress real pixels, so the PNGs written by pictures
 * decode as images and the GIF encoder reads actual colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeGifTest {
    /**
     * Opened on the application context before each test, to seed the item list or settings a
     * screen starts from and to read back what a screen saved.
     */
    PrefsManager prefs;

    @Before
    public void setUp() {
        // "media" is the authority of the MediaStore content URIs, so every image query a screen
        // makes reaches MediaStoreProvider, which lists the picture files found under external
        // storage.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Granted up front, so the screens run as if storage access had already been allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        prefs = new PrefsManager(RuntimeEnvironment.getApplication());
    }

    /** Writes count pictures of 40x30 into external storage, the last one newest. */
    static ArrayList<MediaItem> pictures(int count) throws IOException {
        // External storage is the tree MediaStoreProvider walks, so each file written here becomes
        // one row of its queries.
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM");
        folder.mkdirs();
        ArrayList<MediaItem> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(folder, "picture" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // Gives each picture a solid, opaque colour: i = 0 is opaque black and i = 1 is
            // 0xFF3F1F7F; OR-ing in 0xFF000000 keeps alpha at FF even once the product runs past
            // 24 bits, as it does from i = 5 on.
            bitmap.eraseColor(0xFF000000 | (i * 0x3F1F7F));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Timestamps a second apart make the newest-first order by last-modified time follow
            // i, and keep date_added, which MediaStoreProvider gives in whole seconds, distinct:
            // picture0 gets 1,700,000,000 s and picture3 1,700,000,003 s.
            file.setLastModified(1_700_000_000_000L + i * 1000L);
            MediaItem item = new MediaItem();
            item.setPath(file.getAbsolutePath());
            items.add(item);
        }
        // The list is oldest first, the reverse of the chooser's most-recent order, so with four
        // pictures grid position 0 holds items.get(3).
        return items;
    }

    /**
     * Fetches the RecyclerView inside the pager tab at position, 0 being the tab titled "MOST
     * RECENT" and 1 "ALL"; it only works once the activity is set up and the fragment's view
     * exists.
     */
    static RecyclerView tab(Activity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return ((TabsAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.recyclerData);
    }

    /** Runs the main looper until done holds or the seconds pass. */
    static void await(int seconds, BooleanSupplier done) throws InterruptedException {
        // Runs up to seconds × 20 rounds of a 50 ms sleep plus a main-looper idle, so results
        // posted from other threads get run; await(10, ...) stops after 200 rounds at most. It
        // returns quietly on timeout, which is why callers assert the condition again afterwards.
        for (int i = 0; i < seconds * 20 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Intent waitForStart(Activity activity) throws InterruptedException {
        // The one-slot array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals; getNextStartedActivity removes the intent it returns, so the
        // one seen inside the check must be kept rather than asked for again.
        Intent[] started = new Intent[1];
        await(20, () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("nothing started", started[0]);
        return started[0];
    }

    @Test
    public void choosePicturesTapsThemAndEditTakesThem() throws Exception {
        // Four pictures list newest first, so grid positions 0, 1 and 2 hold pictures 3, 2 and 1.
        ArrayList<MediaItem> pictures = pictures(4);
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        // The chooser's latest dialog exists and is closed again once setup ends, so loading the
        // tabs did not leave it open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("MOST RECENT", pager.getAdapter().getPageTitle(0));
        assertEquals("ALL", pager.getAdapter().getPageTitle(1));
        RecyclerView grid = tab(activity, 0);
        // Tapping 0, 1, 2 and then 1 again toggles position 1 off, leaving positions 0 and 2, that
        // is pictures 3 and 1, selected.
        for (int position : new int[]{0, 1, 2, 1}) {
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // Runs any UI work the taps posted before the selection markers are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewSelected).getVisibility());
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewSelected).getVisibility());

        activity.findViewById(R.id.btnEdit).performClick();
        // Edit must open the editor and save exactly the two selected pictures, picture 3 then
        // picture 1, with nothing for the deselected one.
        assertEquals(EditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ArrayList<MediaItem> saved = prefs.getItemList();
        assertEquals(pictures.get(3).getPath(), saved.get(0).getPath());
        assertEquals(pictures.get(1).getPath(), saved.get(1).getPath());
        assertEquals(2, saved.size());
    }

    /** The media store stand-in, keeping each cursor that it hands out. */
    public static class RecordingProvider extends MediaStoreProvider {
        /**
         * Static because Robolectric creates the provider instance itself and the test has no
         * other handle on it; each query's cursor is kept so the test can check afterwards that
         * the chooser closed it.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor is recorded and returned unchanged, so a close by the caller shows on the
            // recorded object.
            Cursor cursor = super.query(uri, projection, selection, args, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void chooserClosesItsCursorsAndOpensEmptyWithoutAMediaStore() throws Exception {
        pictures(2);
        // Two pictures exist on disk, but this reset drops every registered provider, so the first
        // chooser finds no media store at all and must still open with an empty ALL tab and its
        // dialog closed.
        ShadowContentResolver.reset();
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        assertEquals(0, tab(activity, 1).getAdapter().getItemCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second chooser, now backed by RecordingProvider, lists both pictures in ALL; it must
        // have made exactly two queries and closed each cursor they returned.
        Robolectric.setupContentProvider(RecordingProvider.class, "media");
        assertEquals(2, tab(Robolectric.buildActivity(SelectImageActivity.class).setup().get(), 1).getAdapter().getItemCount());
        assertEquals(2, RecordingProvider.cursors.size());
        for (Cursor cursor : RecordingProvider.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void chooserAndEditorKeepTheirPagesWhenRecreated() throws Exception {
        // Three pictures put picture 1 at grid position 1, the one tapped before recreation.
        ArrayList<MediaItem> pictures = pictures(3);
        ActivityController<SelectImageActivity> chooser = Robolectric.buildActivity(SelectImageActivity.class).setup();
        tab(chooser.get(), 0).findViewHolderForAdapterPosition(1).itemView.performClick();
        // recreate takes the chooser through destroy and create as on a configuration change; the
        // restored tab is read from the fragment manager and must still list three pictures with
        // position 1 marked.
        SelectImageActivity activity = chooser.recreate().get();
        Fragment recent = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView grid = recent.getView().findViewById(R.id.recyclerData);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.viewSelected).getVisibility());
        activity.findViewById(R.id.btnEdit).performClick();
        assertEquals(pictures.get(1).getPath(), prefs.getItemList().get(0).getPath());

        // The editor starts from the one picture Edit just saved and, after its own recreation,
        // must still hold exactly one page in its pager.
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().recreate().get();
        assertEquals(1, editor.viewPager.getChildCount());
    }

    @Test
    public void loadingDialogShownTwiceIsClosedByOneDismiss() {
        // The activity is only built, not set up, which is enough to own the dialog; two shows
        // followed by one dismiss must leave the first dialog shown no longer showing.
        LoadingDialog dialog = new LoadingDialog(Robolectric.buildActivity(EditActivity.class).get());
        dialog.showDialog();
        dialog.showDialog();
        dialog.dismissDialog();
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
    }

    @Test
    public void recentTabKeepsItsLimitAndAllTabHasEveryPicture() throws Exception {
        // Twenty-one pictures is one more than the MOST RECENT tab's cap of 20, so the cap shows
        // while ALL still lists all 21.
        pictures(21);
        SelectImageActivity activity = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        assertEquals(20, tab(activity, 0).getAdapter().getItemCount());
        assertEquals(21, tab(activity, 1).getAdapter().getItemCount());
    }

    @Test
    public void delaySeekBarShowsSecondsAndSetsEveryFrameOnRelease() throws Exception {
        // Seeds the editor with three frames that carry no delay of their own.
        prefs.saveItemList(pictures(3));
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        SeekBar delay = activity.findViewById(R.id.seekBarDelay);
        // Progress is in milliseconds and the label shows whole seconds, 2500 giving "2.Sec";
        // while dragging, frame 0 keeps its 1000 ms delay.
        delay.setProgress(2500);
        assertEquals("2.Sec", ((TextView) activity.findViewById(R.id.txtDelay)).getText().toString());
        assertEquals(1000, activity.frames.get(0).getFrameDelay());
        // Releasing the bar is what copies the 2500 ms to every frame.
        shadowOf(delay).getOnSeekBarChangeListener().onStopTrackingTouch(delay);
        for (MediaItem frame : activity.frames) {
            assertEquals(2500, frame.getFrameDelay());
        }
    }

    @Test
    public void processEncodesOneFramePerPictureWithItsDelayAndShowsTheGif() throws Exception {
        // Only frame 1 gets its own 500 ms delay; the other two keep the 1000 ms the editor gives
        // frames without one.
        ArrayList<MediaItem> frames = pictures(3);
        frames.get(1).setFrameDelay(500);
        prefs.saveItemList(frames);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        // Processing ends later than the click, so waitForStart polls until the result screen is
        // started; the editor must then be finishing.
        activity.findViewById(R.id.btnProcess).performClick();
        assertEquals(ShowGifActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The path saved in the settings must lie in a GifMaker folder at the top of external
        // storage.
        File gif = new File(prefs.getSettings().getFilePath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "GifMaker"), gif.getParentFile());
        // Reads the GIF back with the JDK's ImageIO reader; in its native metadata format,
        // javax_imageio_gif_image_1.0, each frame's GraphicControlExtension holds delayTime in
        // hundredths of a second.
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(gif));
        int[] delays = new int[reader.getNumImages(true)];
        for (int i = 0; i < delays.length; i++) {
            IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
            delays[i] = Integer.parseInt(((IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0)).getAttribute("delayTime"));
        }
        // 1000, 500 and 1000 ms become 100, 50 and 100 hundredths, one frame per picture with
        // frame 1 in the middle; the width of 40 matches the pictures.
        assertArrayEquals(new int[]{100, 50, 100}, delays);
        assertEquals(40, reader.getWidth(0));
    }

    @Test
    public void processThatCannotWriteTheGifOpensNothing() throws Exception {
        prefs.saveItemList(pictures(2));
        // A plain file named GifMaker takes the place of the output folder, so the GIF cannot be
        // written there.
        new File(Environment.getExternalStorageDirectory(), "GifMaker").createNewFile();
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        activity.findViewById(R.id.btnProcess).performClick();
        // Waits up to 10 s for the loading dialog to close; the failure must start nothing and
        // leave the editor open.
        await(10, () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showGifHidesTheLoaderAndSharesTheFile() throws Exception {
        PictureSettings gif = new PictureSettings();
        // The settings point at a PNG from pictures as the file the result screen loads;
        // frameLoader must be hidden once loading ends.
        gif.setFilePath(pictures(1).get(0).getPath());
        prefs.saveSettings(gif);
        ShowGifActivity activity = Robolectric.buildActivity(ShowGifActivity.class).setup().get();
        await(10, () -> activity.frameLoader.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.frameLoader.getVisibility());

        // lnvWhatsuo sends the file as image/gif to one fixed app package, with a file Uri of the
        // saved path as the stream.
        activity.findViewById(R.id.lnvWhatsuo).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Uri.fromFile(new File(gif.getFilePath())), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // lnvMore wraps an image/gif send in a system chooser, so the user picks the app.
        activity.findViewById(R.id.lnvMore).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/gif", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }
}
