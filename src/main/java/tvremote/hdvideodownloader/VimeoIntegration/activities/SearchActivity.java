/*
 * Takes a Vimeo link, reads the video's player config and lets the user download one of its
 * progressive files. A search tap extracts the numeric id with a regex and starts ConfigReader on
 * a new thread. ConfigReader fetches the config with OkHttp, builds one DownloadItem per file and
 * passes the list to showFormats on the UI thread. startDownload queues a file through
 * UrlActivity.saveToDownloadAll, keeps its id, shows a progress dialog and starts
 * DownloadProgressPoller. A completion receiver lives from onCreate to onDestroy.
 */
package tvremote.hdvideodownloader.VimeoIntegration.activities;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.downloader.vimeo.models.DownloadItem;
import app.search.download.CalibrationClickListener;
import app.search.download.DownloadCompleteReceiver;
import app.search.download.DownloadItemClickListener;
import app.search.download.DownloadProgressPoller;
import app.search.download.DownloadStatusClickListener;
import app.search.download.EmptyDialogClickListener;
import app.search.download.HideViewClickListener;
import app.search.download.ListToggleClickListener;
import app.search.download.SearchBackClickListener;
import app.search.download.SearchInterstitialAdListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import tvremote.hdvideodownloader.R;
import tvremote.hdvideodownloader.URlIntegration.UrlActivity;

// Reads a Vimeo link's formats and downloads the chosen one into DownloadAll
public class SearchActivity extends AppCompatActivity {

    // The player config of a video, by its id; a run may point it elsewhere
    public static String configUrl = "https://player.vimeo.com/video/%s/config";
    /**
     * Static, so the url of the latest started download outlives this activity instance.
     */
    public static String videoUrl;

    /**
     * This list backs downloadAdapter by reference; showFormats changes it in place and then
     * notifies the adapter.
     */
    public ArrayList<DownloadItem> downloadItems = new ArrayList<>();
    public ListView downloadListView;
    public ArrayAdapter<DownloadItem> downloadAdapter;
    public View resultLayout, progressLayout, rootLayout, calibrationView;
    public EditText linkText;
    public TextView titleText;
    public ProgressDialog progressDialog;
    /**
     * Id returned by enqueue for the latest download; each startDownload replaces it.
     */
    public long downloadId;
    public DownloadManager downloadManager;
    /**
     * Cursor of the latest status query; prepareDownloadQuery closes it before a new query.
     */
    public Cursor statusCursor;
    public String statusMessage;
    public DownloadCompleteReceiver completeReceiver;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vimeo);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        rootLayout = findViewById(R.id.vimeo_root);
        resultLayout = findViewById(R.id.vimeo_result);
        progressLayout = findViewById(R.id.vimeo_progress);
        calibrationView = findViewById(R.id.vimeo_hint);
        linkText = findViewById(R.id.vimeo_link);
        titleText = findViewById(R.id.vimeo_title);
        downloadListView = findViewById(R.id.vimeo_list);
        downloadAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, downloadItems);
        downloadListView.setAdapter(downloadAdapter);
        downloadListView.setOnItemClickListener(new DownloadItemClickListener(this));

        findViewById(R.id.vimeo_back).setOnClickListener(new SearchBackClickListener(this));
        findViewById(R.id.vimeo_search).setOnClickListener(new SearchClickListener());
        findViewById(R.id.vimeo_close).setOnClickListener(new HideViewClickListener(this));
        findViewById(R.id.vimeo_formats).setOnClickListener(new ListToggleClickListener(this));
        findViewById(R.id.vimeo_status).setOnClickListener(new DownloadStatusClickListener(this));
        calibrationView.setOnClickListener(new CalibrationClickListener(this));
        // The hint shows until a "calib" key exists in the "save" preferences, the file that
        // saveValue writes.
        if (!getSharedPreferences("save", MODE_PRIVATE).contains("calib")) {
            calibrationView.setVisibility(View.VISIBLE);
        }

        completeReceiver = new DownloadCompleteReceiver(this);
        // The receiver is registered here and unregistered in onDestroy. The exported flag lets
        // broadcasts from outside the app, such as the download provider's, reach it.
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), RECEIVER_EXPORTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialAd.setAdListener(new SearchInterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // The ad shows only if it has already loaded; back then closes the screen regardless.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // This pairs with registerReceiver in onCreate; skipping it would leak the receiver.
        unregisterReceiver(completeReceiver);
        super.onDestroy();
    }

    public void startDownload(String url, String title, String format) {
        // The file name is title_format.mp4: title "Clip" with format "720p" gives "Clip_720p.mp4"
        // inside DownloadAll.
        downloadId = UrlActivity.saveToDownloadAll(this, url, title + "_" + format + ".mp4");
        videoUrl = url;
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("Downloading " + title);
        // With a max of 100, progress is set as a percentage.
        progressDialog.setMax(100);
        progressDialog.show();
        // The poller starts last, after downloadId and progressDialog are both set.
        new Thread(new DownloadProgressPoller(this)).start();
    }

    // The download's status in words
    public String statusFromCursor(Cursor cursor) {
        // Expects a cursor from a DownloadManager query that is already positioned on a row.
        switch (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
            case DownloadManager.STATUS_SUCCESSFUL:
                return "STATUS SUCCESSFUL:";
            case DownloadManager.STATUS_FAILED:
                return "STATUS FAILED:";
            case DownloadManager.STATUS_PAUSED:
                return "STATUS PAUSED:";
            case DownloadManager.STATUS_PENDING:
                return "STATUS PENDING:";
            case DownloadManager.STATUS_RUNNING:
                return "STATUS RUNNING:";
            // Any other status code maps to the UNKNOWN label.
            default:
                return "STATUS UNKNOWN:";
        }
    }

    // Closes the cursor of an earlier status query
    public void prepareDownloadQuery() {
        // The field is null before the first query, so only an earlier cursor is closed.
        if (statusCursor != null) {
            statusCursor.close();
        }
    }

    /**
     * These static accessors take the activity, so a caller holding only a reference can read and
     * write statusMessage.
     */
    public static void setStatusMessage(SearchActivity activity, String message) {
        activity.statusMessage = message;
    }

    public static String getStatusMessage(SearchActivity activity) {
        return activity.statusMessage;
    }

    /**
     * This writes to the same "save" file that onCreate checks; apply updates memory at once and
     * writes to disk in the background.
     */
    public void saveValue(String key, String value) {
        getSharedPreferences("save", MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Vimeo")
                .setMessage(message)
                .setPositiveButton("OK", new EmptyDialogClickListener(this))
                .show();
    }

    // Fills the formats list and shows the video's title
    public void showFormats(String title, ArrayList<DownloadItem> items) {
        // Clearing and refilling keeps the adapter's list the same object. ConfigReader posts this
        // method through runOnUiThread because the adapter must change on the main thread.
        downloadItems.clear();
        downloadItems.addAll(items);
        downloadAdapter.notifyDataSetChanged();
        titleText.setText(title);
        resultLayout.setVisibility(View.VISIBLE);
    }

    class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Takes the digits after "vimeo.com/", with any path between. For
            // "vimeo.com/channels/staff/123456" the greedy middle takes "channels/staff/", giving
            // id "123456". find allows text around the link.
            Matcher m = Pattern.compile("vimeo\\.com/(?:.*/)?(\\d+)").matcher(linkText.getText());
            if (m.find()) {
                // The fetch runs on a new thread because OkHttp's execute blocks.
                new Thread(new ConfigReader(m.group(1))).start();
            } else {
                showAlert("Please enter a valid Vimeo video link");
            }
        }
    }

    // Reads the video's player config off the main thread
    class ConfigReader implements Runnable {
        final String id;

        ConfigReader(String id) {
            this.id = id;
        }

        @Override
        public void run() {
            try {
                // The single %s in configUrl receives the id.
                Request request = new Request.Builder().url(String.format(configUrl, id)).build();
                // execute blocks this worker thread; a null body, non-JSON text or a missing key
                // all throw into the catch below.
                JSONObject config = new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
                String title = config.getJSONObject("video").getString("title");
                // Only the progressive list is read; an entry without url or quality makes
                // getString throw, and then no formats are shown.
                JSONArray files = config.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
                ArrayList<DownloadItem> items = new ArrayList<>();
                for (int i = 0; i < files.length(); i++) {
                    JSONObject file = files.getJSONObject(i);
                    items.add(new DownloadItem(file.getString("url"), title, file.getString("quality")));
                }
                // The UI is updated only on the main thread; title and items are effectively
                // final, as the lambda requires.
                runOnUiThread(() -> showFormats(title, items));
            } catch (Exception e) {
                // Any failure, whether from the network or from parsing, ends in this one generic
                // alert.
                runOnUiThread(() -> showAlert("Could not read this video. Please try again"));
            }
        }
    }
}
