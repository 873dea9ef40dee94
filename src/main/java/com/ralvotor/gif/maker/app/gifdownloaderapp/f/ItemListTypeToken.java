package com.ralvotor.gif.maker.app.gifdownloaderapp.f;

import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;

import java.util.ArrayList;

/**
 * The generic superclass records ArrayList<MediaItem> so the JSON reader can restore element
 * types.
 */
class ItemListTypeToken extends b.c.d.c.a_2<ArrayList<MediaItem>> {

    final PrefsManager owner;

    ItemListTypeToken(PrefsManager prefsManager) {
        this.owner = prefsManager;
    }
}
