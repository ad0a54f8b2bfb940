/*
 * No button of the delete dialog. It only closes the dialog and leaves the file and the list
 * untouched.
 */
package app.downloads;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(DeleteVideoClickListener parent) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
