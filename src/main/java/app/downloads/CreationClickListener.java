/*
 * Click listener kept by the home screen that starts MyCreationActivity; the stored activity
 * serves as both the intent's context and the launcher.
 */
package app.downloads;

import android.content.Intent;
import android.view.View;

import tvremote.hdvideodownloader.AllDownloaderMain;
import tvremote.hdvideodownloader.MyCreationActivity;

public class CreationClickListener implements View.OnClickListener {
    public final AllDownloaderMain activity;

    public CreationClickListener(AllDownloaderMain activity) {
        this.activity = activity;
    }

    /**
     * Opens My Album.
     */
    public void onClick(View view) {
        // The intent carries no extras.
        this.activity.startActivity(new Intent(this.activity, MyCreationActivity.class));
    }
}
