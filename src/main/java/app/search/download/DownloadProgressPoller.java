/*
 * Runs off the UI thread and loops on DownloadManager queries for the activity's downloadId. Each
 * row's byte counts become a percentage, which is posted to the UI thread as a
 * ProgressUpdateRunnable. The loop ends only after a row reports success or failure; while no row
 * matches, it keeps querying.
 */
package app.search.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;

/**
 * Background poller that queries the DownloadManager for download progress,
 * updates the progress dialog on the UI thread, and stops when the download ends.
 */
public class DownloadProgressPoller implements Runnable {

    public final SearchActivity activity;

    public DownloadProgressPoller(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DownloadManager downloadManager = (DownloadManager)
                activity.getSystemService(Context.DOWNLOAD_SERVICE);
        boolean keepRetrieving = true;
        while (keepRetrieving) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(activity.downloadId);
            Cursor c = downloadManager.query(query);
            if (c.moveToFirst()) {
                int bytesDownloaded = c.getInt(c.getColumnIndex(
                        DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int bytesTotal = c.getInt(c.getColumnIndex(
                        DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // The stop flag only ends the loop after this pass, so the last progress value is
                // still posted to the dialog.
                if (status == DownloadManager.STATUS_SUCCESSFUL
                        || status == DownloadManager.STATUS_FAILED) {
                    keepRetrieving = false;
                }
                // 100L widens the product to long before the division, so 3,000,000 of 6,000,000
                // bytes gives 300,000,000 / 6,000,000 = 50 without int overflow in the
                // multiplication.
                int progress = (int) ((bytesDownloaded * 100L) / bytesTotal);
                activity.runOnUiThread(new ProgressUpdateRunnable(this, progress));
            }
            c.close();
        }
    }
}
