/*
 * Handles the Yes button of the dialog from DeleteVideoClickListener. It deletes the file at the
 * clicked row's path, drops that path from the adapter's list, broadcasts a media scan for the
 * file and refreshes the list.
 */
package app.downloads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteVideoClickListener parent;

    public DeleteConfirmListener(DeleteVideoClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        File file = new File(this.parent.parent.paths.get(this.parent.position));
        if (file.exists()) {
            file.delete();
        }
        // The path is dropped whether or not the file existed or delete succeeded, so the row
        // leaves the list in both cases.
        this.parent.parent.paths.remove(this.parent.position);
        this.parent.parent.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File("" + file))));
        this.parent.parent.notifyDataSetChanged();
        if (this.parent.parent.paths.size() == 0) {
            Toast.makeText(this.parent.parent.context, "No Video Found..", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
