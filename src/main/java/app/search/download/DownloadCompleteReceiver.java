/*
 * Reacts to a broadcast by moving the SearchActivity screen from its progress view to a completion
 * state. It hides the progress layout, shows a toast, and shows an indefinite snackbar whose
 * "Play" action is handled by DownloadCompletePlayListener. It also closes the progress dialog if
 * that dialog is showing. Everything runs inside one try block whose exceptions are swallowed, so
 * a missing view or dialog silently cancels the remaining steps.
 */
package app.search.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import tvremote.hdvideodownloader.R;
import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;

/**
 * BroadcastReceiver for the download complete notification.
 * Hides the progress view, dismisses the progress dialog and shows a
 * "Download Complete" snackbar with a "Play" action.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    /**
     * The activity whose layouts, dialog and resources every step reads;
     * DownloadCompletePlayListener also reaches the activity through this field to finish it.
     */
    public final SearchActivity activity;

    public DownloadCompleteReceiver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            activity.progressLayout.setVisibility(View.GONE);
            Toast.makeText(context, "Download Complete", Toast.LENGTH_LONG).show();
            Snackbar snackbar = Snackbar.make(activity.rootLayout,
                    "Download Complete", Snackbar.LENGTH_INDEFINITE);
            TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
            tv.setTextColor(activity.getResources().getColor(R.color.easyPaisaGreen));
            snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorAccent));
            try {
                // The dismissal has its own try, so a dialog failure is only printed and the
                // snackbar still gets its action and is shown.
                if (activity.progressDialog.isShowing()) activity.progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            snackbar.setAction("Play", new DownloadCompletePlayListener(this, snackbar));
            snackbar.show();
        } catch (Exception ignored) {
        }
    }
}
