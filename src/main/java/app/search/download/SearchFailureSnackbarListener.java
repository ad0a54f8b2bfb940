package app.search.download;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click listener for the snackbar "Dismiss" action of the SearchActivity download status.
 */
public class SearchFailureSnackbarListener implements View.OnClickListener {

    public final Snackbar snackbar;

    /**
     * The status listener argument is not kept; a click acts only on the snackbar passed in.
     */
    public SearchFailureSnackbarListener(DownloadStatusClickListener statusListener, Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }
}
