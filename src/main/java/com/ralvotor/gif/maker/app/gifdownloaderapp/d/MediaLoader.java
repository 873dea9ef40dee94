/*
 * Queries the Android MediaStore images table, internal or external, newest first, and turns each
 * row into a MediaItem carrying folder name, content URI, id and file path. queryImages picks the
 * URI and its matching projection, builds a sort clause with an optional row limit and an optional
 * LIKE filter, then reads the cursor row by row. The static column names and the two projection
 * arrays are shared by every call.
 */
package com.ralvotor.gif.maker.app.gifdownloaderapp.d;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralvotor.gif.maker.app.gifdownloaderapp.e.MediaItem;

import java.io.File;
import java.util.ArrayList;

public class MediaLoader
{
    private static String idColumn = MediaStore.Images.ImageColumns._ID;
    private static String titleColumn = MediaStore.Images.ImageColumns.TITLE;
    private static String sizeColumn = MediaStore.Images.ImageColumns.SIZE;
    private static String dataColumn = MediaStore.Images.ImageColumns.DATA;
    private static String dateAddedColumn = MediaStore.Images.ImageColumns.DATE_ADDED;
    private static String displayNameColumn = MediaStore.Images.ImageColumns.DISPLAY_NAME;
    private static String bucketNameColumn = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME;
    private static String dateModifiedColumn = MediaStore.Images.ImageColumns.DATE_MODIFIED;
    private static Uri internalImagesUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
    private static Uri externalImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Both projections list the same eight image columns; the last entry is the content URI
     * wrapped in double quotes, and queryImages does not read it back.
     */
    private final static String[] internalProjection = new String[]{
            idColumn,
            titleColumn,
            sizeColumn,
            dataColumn,
            dateAddedColumn,
            displayNameColumn,
            bucketNameColumn,
            dateModifiedColumn,
            "\"" + internalImagesUri + "\"",
    };

    private final static String[] externalProjection = new String[]{
            idColumn,
            titleColumn,
            sizeColumn,
            dataColumn,
            dateAddedColumn,
            displayNameColumn,
            bucketNameColumn,
            dateModifiedColumn,
            "\"" + externalImagesUri + "\"",
    };

    /**
     * Returns an empty list when the resolver gives a null or empty cursor. A limit of 0 means no
     * row limit, and a null or empty searchTerm means no filter.
     */
    public static ArrayList<MediaItem> queryImages(Context context, boolean isInternalMedia, String searchTerm, int limit)
    {
        CursorObserver observer = new CursorObserver();
        ArrayList<MediaItem> list = new ArrayList<>();

        String sortOrder;
        // The limit rides on the sort clause: limit 20 gives "date_added DESC LIMIT 20", while 0
        // leaves just "date_added DESC".
        if(limit == 0) {
            sortOrder = dateAddedColumn + " DESC";
        }
        else {
            sortOrder = dateAddedColumn + " DESC LIMIT " + limit;
        }

        String where = null;
        String[] whereArgs = null;
        if(searchTerm != null && searchTerm.length() > 0) {
            // The term is wrapped in % wildcards, so "cat" becomes "%cat%" and matches it anywhere
            // in the text.
            whereArgs = new String[]{"%" + searchTerm + "%"};
            where = "((_data LIKE ?) OR  (ARTIST LIKE ?)  OR (_DATA LIKE ?) OR (ALBUM LIKE ?))";
        }

        Uri queryUri;
        String[] projection;
        if(isInternalMedia) {
            queryUri = internalImagesUri;
            projection = internalProjection;
        }
        else {
            queryUri = externalImagesUri;
            projection = externalProjection;
        }

        Cursor cursor = context.getContentResolver().query(
                queryUri,
                projection,
                where,
                whereArgs,
                sortOrder
        );

        if (cursor != null && cursor.moveToFirst())
        {
            do
            {
                MediaItem item = new MediaItem();

                int id = cursor.getInt(cursor.getColumnIndex(idColumn));

                String location = queryUri + "/" + cursor.getString (cursor.getColumnIndexOrThrow (idColumn));
                File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(dataColumn)));
                // The folder name is the last segment of the file's parent directory, such as
                // "Camera" for /sdcard/DCIM/Camera/a.jpg.
                String parentName = file.getParentFile().getName();
                String mediaId = "" + id;
                String imagePath = cursor.getString (cursor.getColumnIndexOrThrow (dataColumn));

                item.setFolderName(parentName);
                item.setUri(location);
                item.setMediaId(mediaId);
                item.setPath(imagePath);

                list.add(item);
            }
            while (cursor.moveToNext());
        }
        // A null cursor is skipped here too; the cursor is closed once its rows are read.
        if (cursor != null) {
            cursor.registerDataSetObserver(observer);
            cursor.close();
        }
        return list;
    }

    /**
     * Both callbacks defer to DataSetObserver and add no behaviour of their own; queryImages
     * registers it just before closing the cursor.
     */
    private static class CursorObserver extends DataSetObserver
    {
        @Override
        public void onChanged()
        {
            super.onChanged();
        }

        @Override
        public void onInvalidated()
        {
            super.onInvalidated();
        }
    }
}
