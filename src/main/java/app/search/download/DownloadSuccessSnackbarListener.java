package app.search.download;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click listener for the snackbar "Play" action in the download status check.
 */
public class DownloadSuccessSnackbarListener implements View.OnClickListener {

    public final Snackbar snackbar;

    public DownloadSuccessSnackbarListener(DownloadStatusCheckListener checkListener, Snackbar snackbar) {
        // The check listener argument is not kept; a click acts only on the snackbar passed in.
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
