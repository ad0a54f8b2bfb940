package app.downloads;

import android.content.DialogInterface;

import tvremote.hdvideodownloader.InstaDownloadActivity;

/**
 * Ok button of the how-to dialog. It only dismisses, and the constructor argument is not kept.
 */
public class DismissOnClickListener implements DialogInterface.OnClickListener {

    public DismissOnClickListener(InstaDownloadActivity parent) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
