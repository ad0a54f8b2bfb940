/*
 * Lists the video files found anywhere under external storage in a vertical list. onCreate sets up
 * the views and either scans at once, when read permission is already held, or asks for it with
 * request code 998 and scans from onRequestPermissionsResult once it is granted. The scan walks
 * the tree recursively on a worker thread, picks files by extension, and hands the result to the
 * main thread, which builds the adapter and hides the progress bar.
 */
package tvremote.hdvideodownloader.DailyMotionIntegration;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.downloads.dailymotion.adapters.VideoListAdapter;

import java.io.File;
import java.util.ArrayList;

import tvremote.hdvideodownloader.R;

public class Downloads extends AppCompatActivity {

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public VideoListAdapter adapter;
    public ArrayList<File> videoFiles;
    public File storageDir;
    public Toolbar toolbar;

    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);

        progressBar = (ProgressBar) findViewById(R.id.p_bar);
        // The bar stays visible until a scan finishes, and if no scan runs or the scan throws,
        // nothing in this activity hides it.
        progressBar.setVisibility(View.VISIBLE);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        if (hasReadPermission()) {
            loadVideos();
        } else {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            // Runtime requests exist only from API 23, so below that nothing is requested and no
            // scan starts from this method.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(permissions, 998);
            }
        }
    }

    // Recursively collects video files below the given directory, skipping hidden directories
    public final ArrayList<File> listVideoFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        // listFiles gives null for a path it cannot list, and that case yields an empty list for
        // this level.
        if (files == null) {
            return inFiles;
        }
        for (File file : files) {
            // A hidden directory does not reach the recursion branch but goes to the name check,
            // so its contents are never scanned.
            if (!file.isDirectory() || file.isHidden()) {
                // Each test lowers one all-caps extension before matching, so clip.MP4 becomes
                // clip.mp4 and matches, while a mixed-case name such as clip.Mp4 matches none of
                // the tests.
                if (file.getName().replace(".MP4", ".mp4").endsWith(".mp4") || file.getName().replace(".AVI", ".avi").endsWith(".avi") || file.getName().replace(".FLV", ".flv").endsWith(".flv") || file.getName().replace(".MOV", ".mov").endsWith(".mov") || file.getName().replace(".WMV", ".wmv").endsWith(".wmv") || file.getName().replace(".WEBM", ".webm").endsWith(".webm") || file.getName().replace(".MKV", ".mkv").endsWith(".mkv") || file.getName().replace(".ASF", ".asf").endsWith(".asf") || file.getName().replace(".MPG", ".mpg").endsWith(".mpg") || file.getName().replace(".MPEG-4", ".mpeg-4").endsWith(".mpeg-4") || file.getName().replace(".H.264", ".h.264").endsWith(".h.264") || file.getName().replace(".MPEG", ".mpeg").endsWith(".mpeg")) {
                    inFiles.add(file);
                }
            } else {
                // Results from a subfolder are appended in the order listFiles returns the
                // entries, so they sit between the files of this level.
                inFiles.addAll(listVideoFiles(file));
            }
        }
        return inFiles;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted;
        switch (requestCode) {
            case 998:
                allGranted = true;
                for (int result : grantResults) {
                    // Once any result is non-zero, that is not granted, allGranted stays false,
                    // and an empty grantResults array leaves it true.
                    if (!(allGranted && result == 0)) {
                        allGranted = false;
                    }
                }
                break;
            default:
                allGranted = false;
                break;
        }
        if (allGranted) {
            loadVideos();
        } else if (Build.VERSION.SDK_INT >= 23 && shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "You have to give permission to use this feature. Thanks!!!", 0).show();
        }
    }

    public boolean hasReadPermission() {
        for (String permission : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED, and the method returns false as
            // soon as any listed permission is not granted.
            if (checkCallingOrSelfPermission(permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public void loadVideos() {
        // videoFiles is reset to an empty list at once, then replaced on the main thread by the
        // scan result.
        videoFiles = new ArrayList<>();
        // The whole external storage tree is scanned on a worker thread; the list appears on the
        // main thread once the scan is done.
        new Thread(() -> {
            try {
                storageDir = Environment.getExternalStorageDirectory();
                ArrayList<File> found = listVideoFiles(storageDir);

                // Views may be touched only on the main thread, so the adapter is built and
                // attached inside runOnUiThread.
                runOnUiThread(() -> {
                    videoFiles = found;
                    adapter = new VideoListAdapter(this, videoFiles);
                    recyclerView.setAdapter(adapter);

                    progressBar.setVisibility(View.GONE);
                });
            } catch (Exception e) {
                e.printStackTrace();

                runOnUiThread(() -> Toast.makeText(this, "Some Error Occurred. Restart App. Thanks!!!", 0).show());
            }
        }).start();
    }
}
