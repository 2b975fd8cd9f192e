/*
 * Checks how MergeVideoAdapter draws its cells: the first and last positions show the add image,
 * and the clip whose index is in the selected list gets a frame background. The list is handed to
 * the adapter and later changed through set, so each getView reads the index current at that
 * moment.
 */
package com.pribelio.adapter;

import static com.pribelio.adapter.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;

import com.advanced.video.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MergeVideoAdapterTest {
    Activity activity = Screens.activity();
    List<Integer> selected = new ArrayList<>(Arrays.asList(2));

    static void assertNoFrame(View cell) {
        // An unframed cell is expected to carry a fully transparent ColorDrawable, not just no
        // background.
        assertEquals(0, ((ColorDrawable) cell.findViewById(R.id.item_mergevideo_bgstoke).getBackground()).getAlpha());
    }

    @Test
    public void endsAreAddCellsAndSelectedClipIsFramed() throws Exception {
        String clip = Screens.png("clip.png", 8, 6).getPath();
        GridView grid = Screens.show(activity, new GridView(activity),
                new MergeVideoAdapter(activity, Arrays.asList("", clip, clip, ""), selected));

        assertEquals(R.drawable.item_mergevideo_add, shown(grid.getChildAt(0), R.id.item_imageview));
        assertEquals(R.drawable.item_mergevideo_add, shown(grid.getChildAt(3), R.id.item_imageview));
        // Position 1's thumbnail decodes off the main thread, so the test waits for Glide's
        // cross-fade before going on.
        Screens.waitForThumbnail(grid.getChildAt(1).findViewById(R.id.item_imageview));
        View framed = grid.getChildAt(2).findViewById(R.id.item_mergevideo_bgstoke);
        assertEquals(R.drawable.mergevideo_stoke, shadowOf(framed.getBackground()).getCreatedFromResId());
        assertNoFrame(grid.getChildAt(0));
        assertNoFrame(grid.getChildAt(1));
    }

    @Test
    public void singleEntryIsAnUnframedAddCellAndRecycledCellLosesFrame() {
        selected.set(0, 0);
        // With one entry, position 0 is both first and last, so it is an add cell and stays
        // unframed even though 0 is selected.
        View single = new MergeVideoAdapter(activity, Arrays.asList("/sdcard/a.mp4"), selected)
                .getView(0, null, new GridView(activity));
        assertEquals(R.drawable.item_mergevideo_add, shown(single, R.id.item_imageview));
        assertNoFrame(single);

        selected.set(0, 1);
        MergeVideoAdapter three = new MergeVideoAdapter(activity, Arrays.asList("", "/sdcard/a.mp4", ""), selected);
        View framed = three.getView(1, null, new GridView(activity));
        selected.set(0, 2);
        // Reusing the framed view after the selection moves to 2 must clear the frame.
        assertNoFrame(three.getView(1, framed, new GridView(activity)));
    }
}
