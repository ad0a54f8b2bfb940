/*
 * Dialog button listener that starts a download with the activity's current videoUrl and
 * videoTitle, then cancels the dialog.
 */
package app.ui.facebook;

import android.content.DialogInterface;

import tvremote.hdvideodownloader.FBDownloaderIntegration.FaceBookActivity;

public class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final FaceBookActivity activity;

    public DialogConfirmListener(FaceBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fields are read at click time, so they must hold the chosen video before the user
        // confirms.
        activity.downloadVideo(activity.videoUrl, activity.videoTitle);
        dialog.cancel();
    }
}
