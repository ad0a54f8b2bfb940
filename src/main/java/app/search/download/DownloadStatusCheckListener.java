/*
 * Handles the "Status" action of the snackbar created by DownloadItemClickListener. It dismisses
 * that snackbar, looks up the activity's current downloadId in DownloadManager, and shows a new
 * snackbar with the text from statusFromCursor. The exact text "STATUS SUCCESSFUL:" gets a "Play"
 * action and any other text gets a "Dismiss" action; both action listeners only dismiss the new
 * snackbar. If the query returns no row, no snackbar follows.
 */
package app.search.download;

import android.app.DownloadManager;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import tvremote.hdvideodownloader.R;

/**
 * Click listener for the "Status" action of the download snackbar.
 * Queries DownloadManager for the status of the download that was just started
 * and shows a snackbar with the result.
 */
public class DownloadStatusCheckListener implements View.OnClickListener {

    /**
     * The only route to the activity that started the download; every activity field read here
     * goes through it.
     */
    public final DownloadItemClickListener itemListener;
    public final Snackbar snackbar;

    public DownloadStatusCheckListener(DownloadItemClickListener itemListener, Snackbar snackbar) {
        this.itemListener = itemListener;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(itemListener.activity.downloadId);
        Cursor cursor = itemListener.activity.downloadManager.query(query);
        if (cursor.moveToFirst()) {
            String status = itemListener.activity.statusFromCursor(cursor);
            Snackbar snackbar2 = Snackbar.make(itemListener.activity.downloadListView,
                    status, Snackbar.LENGTH_INDEFINITE);
            TextView tv = snackbar2.getView().findViewById(R.id.snackbar_text);
            // Two lines give a longer status message room to show.
            tv.setMaxLines(2);
            tv.setTextColor(itemListener.activity.getResources().getColor(R.color.easyPaisaGreen));
            // An exact string comparison, so this depends on statusFromCursor returning this text
            // verbatim, including the colon.
            if (status.equals("STATUS SUCCESSFUL:")) {
                snackbar2.setActionTextColor(itemListener.activity.getResources().getColor(R.color.colorAccent));
                snackbar2.setAction("Play", new DownloadSuccessSnackbarListener(this, snackbar2));
            } else {
                snackbar2.setActionTextColor(itemListener.activity.getResources().getColor(R.color.white));
                snackbar2.setAction("Dismiss", new DownloadFailureSnackbarListener(this, snackbar2));
            }
            snackbar2.show();
        }
        // Closed on both paths, including when no row matched.
        cursor.close();
    }
}
