package app.search.download;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click listener for the snackbar "Dismiss" action in the download status check.
 */
public class DownloadFailureSnackbarListener implements View.OnClickListener {

    public final Snackbar snackbar;

    public DownloadFailureSnackbarListener(DownloadStatusCheckListener checkListener, Snackbar snackbar) {
        // The check listener argument is not kept; a click acts only on the snackbar passed in.
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
