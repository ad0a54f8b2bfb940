/*
 * Starts a download for the tapped row of the activity's download list and switches the screen to
 * its progress state. The row position indexes activity.downloadItems for the url, title and
 * format passed to startDownload. Then the list and result layouts are hidden and the progress
 * layout is shown. An indefinite snackbar offers a "Status" action backed by
 * DownloadStatusCheckListener, which reaches the activity through this listener's field.
 */
package app.search.download;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import app.downloader.vimeo.models.DownloadItem;
import tvremote.hdvideodownloader.R;
import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;

/**
 * Click listener for download items in SearchActivity.
 * Starts the download of the clicked item, shows the progress view
 * and a snackbar with a "Status" action.
 */
public class DownloadItemClickListener implements AdapterView.OnItemClickListener {

    public final SearchActivity activity;

    public DownloadItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be a valid index into downloadItems; an out-of-range position throws
        // inside the try, so nothing is started or shown and the stack trace is only printed.
        ArrayList<DownloadItem> dlProdList = activity.downloadItems;
        try {
            activity.startDownload(dlProdList.get(position).url, activity.downloadItems.get(position).title,
                    activity.downloadItems.get(position).format);
            Toast.makeText(activity.getApplicationContext(), "Downloading Start", Toast.LENGTH_LONG).show();
            activity.downloadListView.setVisibility(View.GONE);
            activity.resultLayout.setVisibility(View.GONE);
            activity.progressLayout.setVisibility(View.VISIBLE);
            // LENGTH_INDEFINITE keeps the message up until the Status action or another dismissal
            // removes it.
            Snackbar snackbar = Snackbar.make(activity.downloadListView, "Downloading Please wait...", Snackbar.LENGTH_INDEFINITE);
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(activity.getResources().getColor(R.color.easyPaisaGreen));
            snackbar.setActionTextColor(activity.getResources().getColor(R.color.white));
            snackbar.setAction("Status", new DownloadStatusCheckListener(this, snackbar));
            snackbar.show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
