/*
 * Checks that the WhatsApp status screen lists the videos under STATUS_DIR in a two-column grid
 * and toasts when there are none. It also measures the offsets GridSpacingDecoration gives each
 * column of a three-column grid.
 */
package tvremote.hdvideodownloader.WhatappIntegration;

import static org.junit.Assert.*;
import static tvremote.hdvideodownloader.TestSupport.*;

import android.graphics.Rect;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.downloads.DownloadListAdapter;
import app.grid.GridSpacingDecoration;
import app.model.VideoItem;

// WhatsApp statuses grid, and the spacing of its columns
@RunWith(RobolectricTestRunner.class)
public class WhatsappTest {

    @Test
    public void statusVideosAreListedInTwoColumns() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), WhatsappActivity.STATUS_DIR);
        statuses.mkdirs();
        // Two videos and one image give a count of 2, so the .jpg is left out.
        for (String name : new String[]{"a.mp4", "b.mp4", "c.jpg"}) {
            new File(statuses, name).createNewFile();
        }
        WhatsappActivity screen = start(WhatsappActivity.class);
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) screen.recyclerView.getLayoutManager()).getSpanCount());
        // With videos present, no toast is shown.
        assertNull(toast());
    }

    @Test
    public void noStatusVideosToasts() {
        WhatsappActivity screen = start(WhatsappActivity.class);
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("No status videos found", toast());
    }

    @Test
    public void spacingOfFirstMiddleAndLastColumns() {
        ArrayList<VideoItem> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            items.add(new VideoItem());
        }
        RecyclerView grid = new RecyclerView(app());
        grid.setLayoutManager(new GridLayoutManager(app(), 3));
        grid.addItemDecoration(new GridSpacingDecoration(16, 3));
        grid.setAdapter(new DownloadListAdapter(app(), items));
        // Laying out at 480 by 1600 creates the four children whose offsets are read below.
        layout(grid);
        // 480 wide: a third is 160, less (480 - 2 * 16) / 3 = 149 gives 11
        String[] expected = {"Rect(0, 0 - 11, 0)", "Rect(5, 0 - 5, 0)", "Rect(11, 0 - 0, 0)", "Rect(0, 16 - 11, 0)"};
        // Each Rect prints as left, top - right, bottom. The sides get 0 and 11, 5 and 5, then 11
        // and 0 across the row. Only the fourth item, first in the second row, gets the full 16 on
        // top, so the first row has none.
        for (int i = 0; i < 4; i++) {
            Rect offsets = new Rect();
            grid.getLayoutManager().calculateItemDecorationsForChild(grid.getChildAt(i), offsets);
            assertEquals(expected[i], offsets.toString());
        }
    }
}
