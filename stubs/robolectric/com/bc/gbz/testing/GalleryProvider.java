// Stand-in for the device's media store (MediaStore's provider, authority "media") as the gallery
// app hands a picked picture over: ACTION_PICK answers with a content URI, and the app reads the
// picture's file path from its DATA column ("_data"). A run registers it for the authority with
// Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY), puts the picture
// file in with add(File) and answers the pick with the URI that add returns.
package com.bc.gbz.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GalleryProvider extends ContentProvider {

    private final Map<Long, String> paths = new HashMap<>();

    /** Puts a picture file into the store; returns its content URI (…/images/media/&lt;id&gt;). */
    public Uri add(File picture) {
        long id = paths.size() + 1;
        paths.put(id, picture.getAbsolutePath());
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** One row for a known URI with the asked columns: _id and DATA have values, others are null. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        long id = ContentUris.parseId(uri);
        String path = paths.get(id);
        if (path == null) {
            return cursor;
        }
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            if (MediaStore.Images.Media.DATA.equals(projection[i])) {
                row[i] = path;
            } else if (MediaStore.Images.Media._ID.equals(projection[i])) {
                row[i] = id;
            }
        }
        cursor.addRow(row);
        return cursor;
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
