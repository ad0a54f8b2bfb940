/*
 * Positive-button handler of the video choice dialog on InstaDownloadActivity. It checks storage
 * permission on the activity and either starts the save or shows a toast.
 */
package app.downloads;

import android.content.DialogInterface;

import tvremote.hdvideodownloader.InstaDownloadActivity;

public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final InstaDownloadActivity activity;

    public PermissionDialogListener(InstaDownloadActivity activity) {
        this.activity = activity;
    }

    /**
     * DOWNLOAD: saves the video once storage may be written, else asks for the permission.
     */
    public void onClick(DialogInterface dialog, int which) {
        // The check runs on every click, so a permission granted after one refusal lets a later
        // tap download.
        if (this.activity.checkStoragePermission()) {
            this.activity.downloadVideo();
        } else {
            // Without permission nothing is saved and no request is made here; only the toast
            // appears.
            this.activity.showToast("Please accept Media, Photo permission to download video to your Phone");
        }
    }
}
