/*
 * Dialog button listener that only cancels the dialog; the activity passed to the constructor is
 * neither stored nor used.
 */
package app.ui.facebook;

import android.content.DialogInterface;

import tvremote.hdvideodownloader.FBDownloaderIntegration.FaceBookActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(final FaceBookActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
