/*
 * Launches the app under Robolectric with native graphics, then reports on whichever screen ends
 * up on top. A media content provider is registered under the authority media, and a GifService
 * over the target folder is started with its address stored in Constants.baseUrl. Both are set
 * before any activity is built. The splash runs first, and the activity it starts is then built
 * from that very Intent. The top screen's shown texts are printed by a recursive walk, and its
 * decor view is drawn into a bitmap that is written out as a PNG.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvotor.gif.maker.app.gifdownloaderapp.SplashScreenActivity;
import com.ralvotor.gif.maker.app.gifdownloaderapp.f.Constants;

import device.MediaStoreProvider;
import service.GifService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a phone would: registers the device's stand-ins, launches the manifest's
 * launcher, lets the splash's 5 seconds pass, then prints the screen on top and saves its
 * picture as target/screen.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        GifService gifService = new GifService(new File("target"));
        Constants.baseUrl = gifService.start();

        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the main looper's clock by 5 seconds, running every delayed task that falls
        // due, so the splash's timed start of the next screen fires.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Returns the Intent the splash started, or null if it started none, in which case the
        // next line throws a NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The class is loaded by the name in the Intent's component, and the Intent is passed
        // along so the screen sees any extras; setup runs create, start and resume.
        Activity top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

        System.out.println("Activity on top: " + top.getClass().getSimpleName());
        View screen = top.getWindow().getDecorView();
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
        gifService.stop();
    }

    /**
     * Depth-first walk that prints each TextView, Buttons included, whose isShown is true, which
     * requires it and every ancestor to be VISIBLE.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
