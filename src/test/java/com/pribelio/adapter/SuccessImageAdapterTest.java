/*
 * Runs SuccessImageAdapter over two real PNG files and checks the row texts and reduced image that
 * a worker pool fills in, and a late worker result for a rebound row. It also covers deletion
 * through the confirmation popup and the share and view intents. The file list is mutable and
 * shared with the adapter, and pathLabel is the view the adapter hides once the list is empty.
 */
package com.pribelio.adapter;

import static com.pribelio.adapter.Screens.text;
import static com.pribelio.adapter.Screens.width;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.advanced.video.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

@RunWith(RobolectricTestRunner.class)
public class SuccessImageAdapterTest {
    Activity activity = Screens.activity();
    TextView pathLabel = new TextView(activity);
    File first;
    File second;
    List<File> files;
    ListView list;

    @Before
    public void setUp() throws Exception {
        // A 300x3 image makes the reduced width easy to check, and the two sizes let a result
        // meant for one row be told apart from the other's.
        first = Screens.png("first.png", 300, 3);
        second = Screens.png("second.png", 4, 4);
        files = new ArrayList<>(Arrays.asList(first, second));
        list = Screens.show(activity, new ListView(activity), new SuccessImageAdapter(activity, files, pathLabel));
    }

    /** Taps the first row's delete icon and answers the popup with one of its buttons. */
    void deleteFirstRow(int answer) {
        list.getChildAt(0).findViewById(R.id.item_success_delete).performClick();
        // The answer ids are those of the delete popup built by PopupwindowManager, which
        // Robolectric records as the latest shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(answer).performClick();
        assertFalse(popup.isShowing());
        Screens.idle();
    }

    @Test
    public void rowsShowNameThenSizeDimensionsAndImageFromWorker() throws Exception {
        View row = list.getChildAt(0);
        assertEquals("first.png", text(row, R.id.item_success_title));
        Screens.waitFor(() -> text(row, R.id.item_success_info).length() > 0);

        // Expected info is the size in KB with two decimals, three spaces, then width x height.
        assertEquals(String.format("%.2f", first.length() / 1024.0) + "KB   300x3", text(row, R.id.item_success_info));
        // 75 is a quarter of 300, so the row shows a reduced copy of the image, not the file at
        // full size.
        assertEquals(75, width(row, R.id.item_success_image));
    }

    @Test
    public void lateJobOfARecycledRowLeavesItsNewFile() throws Exception {
        SuccessImageAdapter adapter = (SuccessImageAdapter) list.getAdapter();
        ThreadPoolExecutor jobs = (ThreadPoolExecutor) adapter.executorService;
        View row = adapter.getView(0, null, list);
        // Every job queued by the first layout and by this getView must finish and post its result
        // before the row is rebound.
        Screens.waitFor(() -> jobs.getCompletedTaskCount() == jobs.getTaskCount());
        Screens.idle();
        adapter.getView(1, row, list);
        while (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
        adapter.getView(0, row, list);
        // Runs the late result for second.png after the row is back on first.png; the info must
        // still end in 300x3, not 4x4.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(text(row, R.id.item_success_info).endsWith("300x3"));
    }

    @Test
    public void deleteAsksFirstAndHidesPathLabelWithTheLastImage() {
        deleteFirstRow(R.id.popup_success_delete_cancel);
        assertTrue(first.exists());
        assertEquals(2, list.getCount());

        // Confirming removes the file from disk and from the shared list; with one image left, the
        // path label stays visible.
        deleteFirstRow(R.id.popup_success_delete_confirm);
        assertFalse(first.exists());
        assertEquals(Arrays.asList(second), files);
        assertEquals("second.png", text(list.getChildAt(0), R.id.item_success_title));
        assertEquals(View.VISIBLE, pathLabel.getVisibility());

        deleteFirstRow(R.id.popup_success_delete_confirm);
        assertFalse(second.exists());
        assertEquals(0, list.getChildCount());
        assertEquals(View.GONE, pathLabel.getVisibility());
    }

    @Test
    public void shareStartsChooserAroundJpegSendOfTheFile() {
        list.getChildAt(1).findViewById(R.id.item_success_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(Uri.fromFile(second), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void tapOnImageOpensFileInViewer() {
        list.getChildAt(1).findViewById(R.id.item_success_image).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(second), view.getData());
        // The viewer's type comes from the .png extension, whereas the share intent above is sent
        // as image/jpeg.
        assertEquals("image/png", view.getType());
    }
}
