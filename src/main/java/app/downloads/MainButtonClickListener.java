/*
 * Click handler that opens the info dialog for the stored activity through the static
 * AllDownloaderMain.showInfoDialogFrom.
 */
package app.downloads;

import android.view.View;

import tvremote.hdvideodownloader.AllDownloaderMain;

public class MainButtonClickListener implements View.OnClickListener {
    public final AllDownloaderMain activity;

    public MainButtonClickListener(AllDownloaderMain activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        AllDownloaderMain.showInfoDialogFrom(this.activity);
    }
}
