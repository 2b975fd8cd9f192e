/*
 * Checks SelectFileTwoAdapter's grid cells: each shows the video's date as yyyy/MM/dd, its
 * duration in seconds as a clock text, and its thumbnail. A date that is not a number of
 * milliseconds makes binding throw.
 */
package com.pribelio.adapter;

import static com.pribelio.adapter.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.advanced.video.editor.R;
import com.pribelio.bean.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectFileTwoAdapterTest {
    Activity activity = Screens.activity();

    static VideoInfo video(String path, String date, long duration) {
        VideoInfo video = new VideoInfo();
        video.setPath(path);
        video.setDate(date);
        video.setDuration(duration);
        return video;
    }

    @Test
    public void cellsShowThumbnailDateAndDuration() throws Exception {
        String frame = Screens.png("frame.png", 8, 6).getPath();
        // 2024-03-15 12:00 UTC, that day in every time zone within eleven hours of UTC.
        SelectFileTwoAdapter adapter = new SelectFileTwoAdapter(activity,
                Arrays.asList(video(frame, "1710504000000", 65), video(frame, "1710504000000", 3725)));
        GridView grid = Screens.show(activity, new GridView(activity), adapter);

        View cell = grid.getChildAt(0);
        assertEquals("2024/03/15", text(cell, R.id.item_selectfile_two_date));
        // 65 s is 1 min 5 s, shown as 01:05 with no hour part.
        assertEquals("01:05", text(cell, R.id.item_selectfile_two_time));
        // 3725 s holds one hour and leaves 125 s, that is 2 min 5 s, so the hour goes in front:
        // 1:02:05.
        assertEquals("1:02:05", text(grid.getChildAt(1), R.id.item_selectfile_two_time));
        Screens.waitForThumbnail(cell.findViewById(R.id.item_selectfile_two_imageview));
        // The adapter's myApplication is expected to be the Application that Robolectric started.
        assertSame(RuntimeEnvironment.getApplication(), adapter.myApplication);
    }

    @Test
    public void dateThatIsNotDigitsThrows() {
        SelectFileTwoAdapter adapter = new SelectFileTwoAdapter(activity,
                Arrays.asList(video("/sdcard/a.mp4", "2024/03/15", 65)));

        // 2024/03/15 does not parse as a long, so the date is read as digits of milliseconds only.
        assertThrows(NumberFormatException.class, () -> adapter.getView(0, null, new GridView(activity)));
    }
}
