/*
 * Shows videos whose file path contains All_HD_Video_Downloader in a two-column grid, read from
 * the MediaStore video table newest first. onCreate sets up the grid and either loads at once,
 * when write or read storage permission is held, or requests both with code 100 and loads from
 * onRequestPermissionsResult. loadVideos clears videoItems, fills it from the cursor and attaches
 * a new DownloadListAdapter each time it runs.
 */
package tvremote.hdvideodownloader;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.VideoItem;
import app.downloads.DownloadListAdapter;

import java.util.ArrayList;

public class VideoFolder extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    // videos found in the download folder
    public ArrayList<VideoItem> videoItems = new ArrayList<>();
    public DownloadListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videofolder);
        try {
            toolbar = this.findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            recyclerView = (RecyclerView) findViewById(R.id.recycler_view1);
            layoutManager = new GridLayoutManager(getApplicationContext(), 2);
            recyclerView.setLayoutManager(layoutManager);

            // Videos load at once when at least one of the two storage permissions is granted.
            // Request code 100 must match the check in onRequestPermissionsResult. After a denial
            // the reason is shown before the permissions are asked for again.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The rationale toast appears only when shouldShowRequestPermissionRationale is
                // true for both permissions, and the request is sent in every case.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(this, "The app was not allowed to read or write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
            } else {
                Log.e("Else", "Else");
                loadVideos();
            }
        } catch (Exception e) {
            // Any exception during setup is only logged, which leaves the screen without a list.
            e.printStackTrace();
        }
    }

    // loading content on Screen
    public void loadVideos() {
        try {
            videoItems.clear();

            String selection = MediaStore.Video.Media.DATA + " like?";
            // The LIKE pattern has % on both sides, so it matches the folder name anywhere in the
            // stored path.
            String[] selectionArgs = new String[]{"%All_HD_Video_Downloader%"};
            // DATA appears twice, and getColumnIndexOrThrow gives the same index for both lookups,
            // so column_index_data and column_thumb read the same path.
            String[] projection = { MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE};

            final String order = MediaStore.Video.Media.DATE_TAKEN + " DESC";

            // managedQuery leaves the cursor to the activity to manage, so it is not closed here.
            Cursor videocursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, order);
            final int column_index_data = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            final int column_index_folder_name = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            final int column_id = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            final int column_thumb = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            final int name = videocursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE);

            while (videocursor.moveToNext()) {
                final String column = videocursor.getString(column_index_data);
                final String namevideo = videocursor.getString(name);

                Log.e("Column", column);
                Log.e("namevideo", namevideo);
                Log.e("Folder", videocursor.getString(column_index_folder_name));
                Log.e("column_id", videocursor.getString(column_id));
                Log.e("thum", videocursor.getString(column_thumb));

                final VideoItem vi = new VideoItem();
                // title gets the file path, thumbnail gets the media title, and url gets the path
                // again; for a file …/All_HD_Video_Downloader/a.mp4 titled a, title and url are
                // that path and thumbnail is a.
                vi.title = column;
                vi.thumbnail = namevideo;
                vi.url = videocursor.getString(column_thumb);

                videoItems.add(vi);
            }

            // The adapter is attached before the empty check, so an empty result still replaces
            // any old list.
            adapter = new DownloadListAdapter(this, videoItems);
            recyclerView.setAdapter(adapter);

            if (videoItems.isEmpty()) {
                Toast.makeText(getApplicationContext(), "Download Folder Empty", Toast.LENGTH_SHORT).show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            // Each granted entry calls loadVideos and each denied one shows the toast. With both
            // granted the list loads twice, the second call clearing and refilling the same items;
            // for [granted, denied] it loads once and shows one toast.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    loadVideos();
                } else {
                    Toast.makeText(this, "The app was not allowed to read or write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
