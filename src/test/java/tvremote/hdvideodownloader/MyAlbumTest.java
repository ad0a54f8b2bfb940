/*
 * Checks the album screen against real files under Downloads/DownloadAll. Rows show name, size and
 * playing time, and tapping a row or its Play button opens a player. Share goes through a media
 * scan first, and Delete removes the file after a confirmation. save() makes the files, and row()
 * renders one adapter row to a single string so a whole row is checked in one assertion.
 */
package tvremote.hdvideodownloader;

import static org.junit.Assert.*;
import static tvremote.hdvideodownloader.TestSupport.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.util.DataSource;

import app.downloads.ScanCompletedListener;

// My Album: the videos saved into DownloadAll, with play, share and delete
@RunWith(RobolectricTestRunner.class)
public class MyAlbumTest {

    /**
     * Makes a file of the given size with setLength, so no data has to be written. A null duration
     * registers no metadata for the file.
     */
    static File save(String name, int kilobytes, String durationMillis) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DownloadAll");
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(kilobytes * 1024L);
        }
        if (durationMillis != null) {
            // The shadow answers only for this data source, a Uri parsed from the plain path with
            // the application context, so a lookup built any other way finds no duration.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app(), Uri.parse(file.getPath())),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, durationMillis);
        }
        return file;
    }

    /**
     * Calls getView with no view to reuse, so a fresh row is inflated each time, and joins title,
     * size and time with single spaces.
     */
    static String row(MyCreationActivity album, int position) {
        View row = album.adapter.getView(position, null, album.favouriteGrid);
        return ((TextView) row.findViewById(R.id.txttitle)).getText() + " " + ((TextView) row.findViewById(R.id.txtSize)).getText()
                + " " + ((TextView) row.findViewById(R.id.txtTime)).getText();
    }

    @Test
    public void savedVideosAreListedWithNameSizeAndDuration() throws Exception {
        // Sizes: 10 KB reads 10KB and 1024 KB still reads 1024KB, while 1025 KB reads 1MB, so
        // megabytes start only above 1024 KB. Times: 65000 ms is 65 s, read 1:05; 3723000 ms is 1
        // h 2 min 3 s, read 1:02:03.
        save("a.mp4", 10, "65000");
        save("b.mp4", 1024, "3723000");
        File c = save("c.mp4", 1025, null);
        MyCreationActivity album = start(MyCreationActivity.class);
        assertEquals(View.VISIBLE, album.favouriteGrid.getVisibility());
        assertEquals("a.mp4 10KB 1:05", row(album, 0));
        assertEquals("b.mp4 1024KB 1:02:03", row(album, 1));
        // With no duration on record, the row shows the word unknown instead of a time.
        assertEquals("c.mp4 1MB unknown", row(album, 2));

        album.favouriteGrid.performItemClick(null, 2, 2);
        Intent play = started();
        assertEquals(Play_Video_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals(c.getPath(), play.getStringExtra("video"));
        album.findViewById(R.id.fback).performClick();
        assertTrue(album.isFinishing());
    }

    @Test
    public void noSavedVideosShowsTheEmptyText() {
        MyCreationActivity album = start(MyCreationActivity.class);
        assertEquals(View.VISIBLE, MyCreationActivity.noVideoText.getVisibility());
        assertEquals(View.GONE, album.favouriteGrid.getVisibility());
    }

    @Test
    public void rowPlaysSharesAndDeletes() throws Exception {
        // Points external storage at the folder above Downloads and clears FileProvider's cached
        // roots, so the content URI below is built from this test's paths.
        phoneStorage();
        File a = save("a.mp4", 1, null);
        MyCreationActivity album = start(MyCreationActivity.class);
        View row = album.adapter.getView(0, null, album.favouriteGrid);

        row.findViewById(R.id.btnPlay).performClick();
        // Play goes through a chooser. The viewing intent rides in EXTRA_INTENT and carries a read
        // grant for the content URI.
        Intent play = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW + " content://tvremote.hdvideodownloader.provider/external/Download/DownloadAll/a.mp4 video/*",
                play.getAction() + " " + play.getDataString() + " " + play.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        row.findViewById(R.id.btnShare).performClick();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(a.getPath()));
        Uri scanned = Uri.parse("content://media/external/video/media/7");
        // Share only asks for a media scan, and the chooser starts when the scan reports back. The
        // test therefore calls the listener itself with a made-up media URI and expects that URI
        // as the stream.
        new ScanCompletedListener(album.adapter, "Share").onScanCompleted(a.getPath(), scanned);
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(scanned, share.getParcelableExtra(Intent.EXTRA_STREAM));

        row.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the confirmed delete posts, before the file and the list are checked.
        idle();
        assertFalse(a.exists());
        assertEquals(0, album.adapter.getCount());
        assertEquals("No Video Found..", toast());
    }
}
