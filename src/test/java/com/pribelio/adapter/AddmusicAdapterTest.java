/*
 * Runs AddmusicAdapter in a Robolectric activity with a content provider registered under the
 * media authority, so Common.getAlbumArt reads covers from the test's art map. Each test puts a
 * real or missing cover file in the map. It then checks the texts and cover drawable of rows, both
 * as a list lays them out and as they are bound into a recycled view.
 */
package com.pribelio.adapter;

import static com.pribelio.adapter.Screens.shown;
import static com.pribelio.adapter.Screens.text;
import static com.pribelio.adapter.Screens.width;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.advanced.video.editor.R;
import com.pribelio.bean.Music;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AddmusicAdapterTest {
    Activity activity = Screens.activity();
    /**
     * setupContentProvider creates and registers the provider; keeping its map lets a test add
     * covers after registration, and later queries see them.
     */
    Map<Long, String> albumArt = Robolectric.setupContentProvider(Albums.class, "media").art;

    /** The media store, as far as the album_art of content://media/external/audio/albums/<id> goes. */
    public static class Albums extends ContentProvider {
        final Map<Long, String> art = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"album_art"});
            if (uri.getPath().startsWith("/external/audio/albums/") && projection[0].equals("album_art")) {
                // parseId reads the id from the last path segment, so albums/7 looks up key 7; an
                // id absent from the map yields a row holding null.
                cursor.addRow(new Object[]{art.get(ContentUris.parseId(uri))});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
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
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static Music music(String name, String time, long album) {
        Music music = new Music();
        music.setName(name);
        music.setSinger("by " + name);
        music.setTime(time);
        music.setAblumsid(album);
        return music;
    }

    @Test
    public void rowsShowNameSingerTimeAndAlbumCover() throws Exception {
        albumArt.put(7L, Screens.png("cover.png", 5, 3).getPath());
        TimeZone zone = TimeZone.getDefault();
        // In a half-hour offset zone, formatting the millis as a local clock time would shift the
        // minutes (185000 would read 33:05), so the expected texts show the duration ignores the
        // default zone, which is put back after layout.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        ListView list = Screens.show(activity, new ListView(activity), new AddmusicAdapter(activity,
                Arrays.asList(music("Song", "185000", 7), music("Other", "3725000", 8))));
        TimeZone.setDefault(zone);

        View row = list.getChildAt(0);
        assertEquals("Song", text(row, R.id.item_selecttwome_musicname));
        assertEquals("by Song", text(row, R.id.item_selecttwome_singer));
        // 185000 ms is 185 s, that is 3 min 5 s.
        assertEquals("03:05", text(row, R.id.item_selecttwome_musictime));
        // The 5-pixel width is that of the 5x3 cover file, so album 7's art is in the row once
        // layout's main-thread work has run.
        assertEquals(5, width(row, R.id.item_selecttwome_ablums));
        assertEquals(R.drawable.defalut_music, shown(list.getChildAt(1), R.id.item_selecttwome_ablums));
        // 3725000 ms is 3725 s, 62 min 5 s: the minutes keep counting past an hour.
        assertEquals("62:05", text(list.getChildAt(1), R.id.item_selecttwome_musictime));
    }

    @Test
    public void recycledRowKeepsTimeWhenEmptyAndDropsCoverWhoseFileIsGone() throws Exception {
        albumArt.put(7L, Screens.png("cover.png", 5, 3).getPath());
        albumArt.put(8L, "/sdcard/gone.png");
        AddmusicAdapter adapter = new AddmusicAdapter(activity,
                Arrays.asList(music("Song", "185000", 7), music("Other", "", 8)));
        ListView list = new ListView(activity);

        // Binding position 1 into position 0's view: an empty time leaves the old 03:05, and a
        // cover path with no file falls back to the default image.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        assertEquals("Other", text(row, R.id.item_selecttwome_musicname));
        assertEquals("03:05", text(row, R.id.item_selecttwome_musictime));
        assertEquals(R.drawable.defalut_music, shown(row, R.id.item_selecttwome_ablums));
    }
}
