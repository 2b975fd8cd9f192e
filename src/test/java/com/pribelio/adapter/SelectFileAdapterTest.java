/*
 * Checks the rows SelectFileAdapter builds for video folders: the label is the folder's last path
 * segment, the count is in brackets, and the icon is the representative video's thumbnail. When
 * that video's file is missing, the icon falls back to a default image.
 */
package com.pribelio.adapter;

import static com.pribelio.adapter.Screens.shown;
import static com.pribelio.adapter.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.advanced.video.editor.R;
import com.pribelio.bean.SelectFileObject;
import com.pribelio.bean.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectFileAdapterTest {
    Activity activity = Screens.activity();

    static SelectFileObject videoFolder(String title, int count, String videoPath) {
        VideoInfo video = new VideoInfo();
        video.setPath(videoPath);
        SelectFileObject videoFolder = new SelectFileObject();
        videoFolder.setTitle(title);
        videoFolder.setCount(count);
        videoFolder.setVideoInfo(video);
        return videoFolder;
    }

    @Test
    public void rowsShowThumbnailFolderNameAndCount() throws Exception {
        ListView list = Screens.show(activity, new ListView(activity), new SelectFileAdapter(activity, Arrays.asList(
                videoFolder("/sdcard/DCIM/Camera/", 12, Screens.png("frame.png", 8, 6).getPath()),
                videoFolder("/sdcard/Movies/", 3, "/sdcard/Movies/missing.mp4"))));

        View row = list.getChildAt(0);
        // The expected label is the part between the last two slashes of /sdcard/DCIM/Camera/.
        assertEquals("Camera", text(row, R.id.item_selectfile_path));
        assertEquals("(12)", text(row, R.id.item_selectfile_count));
        Screens.waitForThumbnail(row.findViewById(R.id.item_selectfile_icon));
        // The second row's video path names no file, so its icon is expected to be the default
        // video drawable.
        assertEquals(R.drawable.defalut_video, shown(list.getChildAt(1), R.id.item_selectfile_icon));
    }

    @Test
    public void titleWithoutSlashLosesItsLastCharacterAndBlankTitleThrows() {
        SelectFileAdapter adapter = new SelectFileAdapter(activity, Arrays.asList(
                videoFolder(" Movies ", 1, "/sdcard/a.mp4"), videoFolder("  ", 1, "/sdcard/b.mp4")));
        ListView list = new ListView(activity);

        // With no slash the whole title is used: the expected text shows the surrounding spaces
        // gone and the final character dropped, Movies becoming Movie.
        assertEquals("Movie", text(adapter.getView(0, null, list), R.id.item_selectfile_path));
        // A title of spaces only leaves nothing to drop a character from, so building that row
        // throws.
        assertThrows(StringIndexOutOfBoundsException.class, () -> adapter.getView(1, null, list));
    }
}
