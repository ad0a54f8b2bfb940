/*
 * Click listener for the info dialog's confirm button; it keeps only the home activity and reaches
 * the dialog through AllDownloaderMain's static getter.
 */
package app.downloads;

import android.view.View;

import tvremote.hdvideodownloader.AllDownloaderMain;

public class DismissDialogClickListener implements View.OnClickListener {
    public final AllDownloaderMain activity;

    public DismissDialogClickListener(AllDownloaderMain activity) {
        this.activity = activity;
    }

    /**
     * The info dialog's yes button closes it.
     */
    public void onClick(View view) {
        // The dialog is fetched when the button is clicked, not when the listener is built.
        AllDownloaderMain.getInfoDialog(this.activity).dismiss();
    }
}
