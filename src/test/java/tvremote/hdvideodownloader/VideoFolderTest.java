/*
 * Checks the downloaded-videos grid against a fake MediaStore. The Media provider is registered
 * under the media authority, records the selection the grid sends, and returns one row per file in
 * saved. openGrid creates those files empty under Download/All_HD_Video_Downloader, grants
 * storage, starts the screen and lays the list out, so rows exist before each test clicks them.
 * pick() then drives row 0's popup menu.
 */
package tvremote.hdvideodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tvremote.hdvideodownloader.TestSupport.*;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// The downloaded-videos grid: MediaStore's videos in All_HD_Video_Downloader, and each row's menu
@RunWith(RobolectricTestRunner.class)
public class VideoFolderTest {
    /**
     * These are static because Robolectric creates the provider, so the test and the provider
     * share state only through these fields.
     */
    static String selection;
    static File first, second;
    static File[] saved;
    VideoFolder folder;

    /** MediaStore as the grid asks it: one row a saved video. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
            // Expects at least one selection argument, and joins where, the first argument and the
            // sort order with spaces.
            selection = where + " " + args[0] + " " + order;
            MatrixCursor rows = new MatrixCursor(new String[]{"_data", "bucket_display_name", "_id", "title"});
            for (File file : saved) {
                // The title drops .mp4, so second.mp4 shows as second.
                rows.addRow(new Object[]{file.getPath(), "All_HD_Video_Downloader", file.hashCode(), file.getName().replace(".mp4", "")});
            }
            return rows;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Before
    public void openGrid() throws Exception {
        phoneStorage();
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/All_HD_Video_Downloader");
        dir.mkdirs();
        first = new File(dir, "first.mp4");
        second = new File(dir, "second.mp4");
        first.createNewFile();
        second.createNewFile();
        saved = new File[]{first, second};
        // Registered before the screen starts, because the grid has already queried by the time
        // start returns.
        Robolectric.setupContentProvider(Media.class, "media");
        grantStorage();
        folder = start(VideoFolder.class);
        // Without a measure and layout, the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        layout(folder.recyclerView);
    }

    RecyclerView.ViewHolder row(int position) {
        return folder.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Opens row 0's menu and picks the item at the given place: Open, Share, Delete. */
    void pick(int item) {
        row(0).itemView.findViewById(R.id.rl_select).performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView().findViewById(android.R.id.list);
        // The popup's content may be the list itself or a view holding it under android.R.id.list,
        // so both cases are handled.
        if (items == null) items = (ListView) popup.getContentView();
        items.performItemClick(null, item, item);
        idle();
    }

    @Test
    public void gridListsTheSavedVideosThatMediaStoreFinds() {
        // The grid filters on a _data path containing the folder name and sorts newest first by
        // date taken.
        assertEquals("_data like? %All_HD_Video_Downloader% datetaken DESC", selection);
        assertEquals(2, folder.adapter.getItemCount());
        assertEquals("second", ((TextView) row(1).itemView.findViewById(R.id.textaa)).getText().toString());
        row(1).itemView.findViewById(R.id.playvideo).performClick();
        assertEquals(second.getPath(), started().getStringExtra("video"));
    }

    @Test
    public void afterADenialTheReasonShowsAndThePermissionsAreAskedAgain() {
        String[] storage = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // With the permissions denied and a rationale due, the screen toasts its reason and asks
        // again with request code 100.
        shadowOf(app()).denyPermissions(storage);
        for (String permission : storage) {
            shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        VideoFolder again = start(VideoFolder.class);
        assertEquals(100, shadowOf(again).getLastRequestedPermission().requestCode);
        assertTrue(toast().startsWith("The app was not allowed to read or write to your storage."));
    }

    @Test
    public void rowMenuOpensSharesAndDeletes() {
        pick(0);
        Intent open = started();
        assertEquals(Play_Video_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.getPath(), open.getStringExtra("video"));

        pick(1);
        // Share also goes through a chooser. Its stream is a FileProvider URI whose external root
        // maps to the storage set by phoneStorage.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://tvremote.hdvideodownloader.provider/external/Download/All_HD_Video_Downloader/first.mp4", shared.toString());

        pick(2);
        // Confirming deletes the file, the count falls from 2 to 1, and a Deleted toast shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(first.exists());
        assertEquals(1, folder.adapter.getItemCount());
        assertEquals("Deleted", toast());
    }
}
