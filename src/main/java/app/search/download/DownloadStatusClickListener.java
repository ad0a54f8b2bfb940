/*
 * Shows the current DownloadManager status of the activity's downloadId when the status indicator
 * is tapped. It calls prepareDownloadQuery first. It then keeps the query cursor in
 * activity.statusCursor and the derived text in the activity's status message, so other
 * SearchActivity code can read both after the click. A "STATUS SUCCESSFUL:" message gets a "Play"
 * action and any other message a "Dismiss" action; both listeners only dismiss the snackbar. No
 * row means nothing is shown.
 */
package app.search.download;

import android.app.DownloadManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import tvremote.hdvideodownloader.R;
import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;

/**
 * Click listener for the download status indicator in SearchActivity.
 * Queries DownloadManager for the status of the pending download
 * and shows a snackbar with success/failure state and a Play/Dismiss action.
 */
public class DownloadStatusClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public DownloadStatusClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs before the query is built, so any state it sets on the activity is in place when
        // downloadId and downloadManager are read below.
        activity.prepareDownloadQuery();
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(activity.downloadId);
        activity.statusCursor = activity.downloadManager.query(query);
        if (activity.statusCursor.moveToFirst()) {
            // Stored through the static setter and read back twice below, so the snackbar text and
            // the Play/Dismiss choice come from the same stored value.
            SearchActivity.setStatusMessage(activity, activity.statusFromCursor(activity.statusCursor));
            Snackbar snackbar = Snackbar.make(activity.downloadListView,
                    SearchActivity.getStatusMessage(activity), Snackbar.LENGTH_INDEFINITE);
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setMaxLines(2);
            tv.setTextColor(activity.getResources().getColor(R.color.easyPaisaGreen));
            if (SearchActivity.getStatusMessage(activity).equals("STATUS SUCCESSFUL:")) {
                snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorAccent));
                snackbar.setAction("Play", new SearchSuccessSnackbarListener(this, snackbar));
            } else {
                snackbar.setActionTextColor(activity.getResources().getColor(R.color.white));
                snackbar.setAction("Dismiss", new SearchFailureSnackbarListener(this, snackbar));
            }
            snackbar.show();
        }
    }
}
