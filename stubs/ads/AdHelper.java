package ads;

import android.app.Activity;

/**
 * Stand-in for the ad service that the screens attach, refresh and update. It shows no ads.
 */
public class AdHelper {
    public void attach(Activity activity) {
    }

    public void refresh() {
    }

    public void update() {
    }
}
