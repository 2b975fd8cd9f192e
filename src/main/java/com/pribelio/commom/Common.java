package com.pribelio.commom;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Media store look-ups shared by the screens.
 */
public class Common {

    /**
     * The file path of an album's cover, read from the album_art column of
     * content://media/external/audio/albums/&lt;albumId&gt;, or null when the album has none.
     */
    public static String getAlbumArt(Context context, long albumId) {
        Cursor cursor = context.getContentResolver().query(
                ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumId),
                new String[]{MediaStore.Audio.Albums.ALBUM_ART}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
