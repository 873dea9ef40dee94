/*
 * Persists the picked MediaItem list and the PictureSettings as Gson JSON strings in the private
 * "PictureGIF" preferences file, under the keys "CourceList" and "Picture". One editor, made in
 * the constructor, serves every save.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.f;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;
import com.ralvotor.gif.maker.app.gifdownloaderapp.e.PictureSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PrefsManager
{
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    public PrefsManager(Context context)
    {
        preferences = context.getSharedPreferences("PictureGIF", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Returns null when nothing is stored, because Gson maps a null string to null.
     */
    public ArrayList<MediaItem> getItemList()
    {
        String itemListJson = preferences.getString("CourceList", null);
        Type itemListType = new ItemListTypeToken(this).getType();
        ArrayList<MediaItem> itemList = new Gson().fromJson(itemListJson, itemListType);
        return itemList;
    }

    public void saveSettings(PictureSettings settings)
    {
        String pictureJson = new Gson().toJson(settings);
        editor.putString("Picture", pictureJson);
        // commit writes synchronously; its boolean result is ignored.
        editor.commit();
    }

    public void saveItemList(ArrayList<MediaItem> items)
    {
        String itemListJson = new Gson().toJson(items);
        editor.putString("CourceList", itemListJson);
        editor.commit();
    }

    public PictureSettings getSettings()
    {
        // The default empty string makes Gson return null when no settings were saved.
        String pictureJson = preferences.getString("Picture", "");
        return new Gson().fromJson(pictureJson, PictureSettings.class);
    }
}
