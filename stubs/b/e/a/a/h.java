package b.e.a.a;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the analytics tracker that the splash screen starts (its library can't be
 * identified or had here). It tracks nothing.
 */
public class h {
    public h(Context context, Handler handler) {
    }

    public void a() {
    }
}
