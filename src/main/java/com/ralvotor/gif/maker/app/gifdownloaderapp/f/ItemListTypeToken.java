/*
 * Gson TypeToken capturing ArrayList<MediaItem>, so PrefsManager can rebuild the stored JSON list
 * with its element type.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.f;

import com.google.gson.reflect.TypeToken;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;

import java.util.ArrayList;

class ItemListTypeToken extends TypeToken<ArrayList<MediaItem>> {

    final PrefsManager owner;

    ItemListTypeToken(PrefsManager prefsManager) {
        this.owner = prefsManager;
    }
}
