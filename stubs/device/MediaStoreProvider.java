package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the device's media store (authority "media"): answers image queries over the
 * picture files in external storage, newest first, honouring a "LIMIT n" in the sort order. A
 * column in double quotes is a constant. Registered by the start example and the tests.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final Pattern LIMIT = Pattern.compile("LIMIT\\s+(\\d+)", Pattern.CASE_INSENSITIVE);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<File> pictures = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), pictures);
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        Matcher limit = LIMIT.matcher(sortOrder == null ? "" : sortOrder);
        if (limit.find()) {
            pictures = pictures.subList(0, Math.min(pictures.size(), Integer.parseInt(limit.group(1))));
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < pictures.size(); i++) {
            File file = pictures.get(i);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                row[c] = value(projection[c], file, i + 1);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static Object value(String column, File file, int id) {
        switch (column) {
            // _id is the row's place in this result, not a stable id as on the platform.
            case "_id": return id;
            case "title": return file.getName().replaceFirst("\\.[^.]*$", "");
            case "_size": return file.length();
            case "_data": return file.getAbsolutePath();
            case "date_added":
            case "date_modified": return file.lastModified() / 1000;
            case "_display_name": return file.getName();
            case "bucket_display_name": return file.getParentFile().getName();
            default: return column.startsWith("\"") ? column.substring(1, column.length() - 1) : null;
        }
    }

    private static void collect(File folder, List<File> pictures) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, pictures);
            } else if (file.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|bmp|webp)")) {
                pictures.add(file);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
