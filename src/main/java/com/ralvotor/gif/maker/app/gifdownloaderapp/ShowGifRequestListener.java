/*
 * Glide listener for the share screen's GIF file load: the failure callback and the success
 * callback both hide the activity's frameLoader view.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp;

import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * Hides the share screen's loader once the GIF load ends, whether it worked or not.
 */
class ShowGifRequestListener implements RequestListener<File, GifDrawable> {
    final ShowGifActivity activity;

    ShowGifRequestListener(ShowGifActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, File model, Target<GifDrawable> target, boolean isFirstResource) {
        this.activity.frameLoader.setVisibility(View.GONE);
        // Returning false lets Glide carry on with its own handling, so the target still receives
        // the error drawable here and the GIF below.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, File model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        this.activity.frameLoader.setVisibility(View.GONE);
        return false;
    }
}
