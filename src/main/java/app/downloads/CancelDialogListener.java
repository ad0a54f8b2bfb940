package app.downloads;

import android.content.DialogInterface;

import tvremote.hdvideodownloader.InstaDownloadActivity;

/**
 * IGNORE button of the choice dialog. It only cancels, and the constructor argument is not kept.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(InstaDownloadActivity parent) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
