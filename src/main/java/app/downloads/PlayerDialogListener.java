/*
 * Dialog button handler that opens AppPlayerActivity for the video InstaDownloadActivity currently
 * holds. The url and title travel through the shared AdConfig.INSTANCE object, not through intent
 * extras.
 */
package app.downloads;

import android.content.DialogInterface;
import android.content.Intent;

import tvremote.hdvideodownloader.AppPlayerActivity;
import tvremote.hdvideodownloader.InstaDownloadActivity;

public class PlayerDialogListener implements DialogInterface.OnClickListener {
    public final InstaDownloadActivity activity;

    public PlayerDialogListener(InstaDownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * WATCH: hands the video's url and title to the player through AdConfig.INSTANCE.
     */
    public void onClick(DialogInterface dialog, int which) {
        // Both fields are written before startActivity, so they are set when the player starts;
        // label receives the url and appId the title, and each tap overwrites them.
        AdConfig.INSTANCE.label = this.activity.videoUrl;
        AdConfig.INSTANCE.appId = this.activity.videoTitle;
        this.activity.startActivity(new Intent(this.activity, AppPlayerActivity.class));
    }
}
