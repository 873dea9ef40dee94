/*
 * Base for fragments hosted by BaseActivity: onCreate records the host both as a plain Context and
 * as a typed BaseActivity, and logDebug writes debug lines tagged with the host's class name.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.f;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

public abstract class BaseFragment extends Fragment {

    public Context activityContext;

    public BaseActivity host;

    /**
     * Calling this before onCreate throws NullPointerException, since activityContext is still
     * null.
     */
    public void logDebug(String label, String message) {
        Log.d(this.activityContext.getClass().getSimpleName(), "TAG " + label + " - " + message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts getActivity() to BaseActivity, so every host must extend BaseActivity or a
        // ClassCastException follows.
        this.activityContext = getActivity();
        logDebug("Fragment", this.activityContext.getClass().getSimpleName());

        this.host = (BaseActivity) getActivity();
    }
}
