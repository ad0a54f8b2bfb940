/*
 * Scans the status folder under external storage once, in onCreate, wraps each file whose name
 * ends in ".mp4" in a VideoItem and shows the list through a DownloadListAdapter on a two-column
 * grid. The list is built fully before the adapter is attached, and an empty result still installs
 * the adapter and adds a short toast.
 */
package tvremote.hdvideodownloader.WhatappIntegration;

import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.downloads.DownloadListAdapter;
import app.grid.GridSpacingDecoration;
import app.model.VideoItem;
import tvremote.hdvideodownloader.R;

// Lists the WhatsApp status videos in a two-column grid
public class WhatsappActivity extends AppCompatActivity {

    /**
     * Resolved against Environment.getExternalStorageDirectory(), not used as an absolute path.
     */
    public static final String STATUS_DIR = "WhatsApp/Media/.Statuses";

    public RecyclerView recyclerView;
    public ArrayList<VideoItem> videoItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videofolder);
        setSupportActionBar(findViewById(R.id.toolbar));

        recyclerView = findViewById(R.id.recycler_view1);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridSpacingDecoration(16, 2));

        // listFiles() returns null when the folder is missing or cannot be read, hence the check;
        // entry order is whatever the file system returns.
        File[] files = new File(Environment.getExternalStorageDirectory(), STATUS_DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix test is case-sensitive, so "clip.MP4" is skipped while "clip.mp4" is
                // listed.
                if (file.getName().endsWith(".mp4")) {
                    // as in VideoFolder: title and url hold the path, thumbnail the shown name
                    VideoItem item = new VideoItem();
                    item.title = file.getAbsolutePath();
                    item.thumbnail = file.getName();
                    item.url = file.getAbsolutePath();
                    videoItems.add(item);
                }
            }
        }
        recyclerView.setAdapter(new DownloadListAdapter(this, videoItems));
        if (videoItems.isEmpty()) {
            Toast.makeText(this, "No status videos found", Toast.LENGTH_SHORT).show();
        }
    }
}
