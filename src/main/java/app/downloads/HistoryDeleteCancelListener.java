/*
 * No button of DownloadListAdapter.showDeleteDialog. It leaves the file and the list as they are
 * and shows a short toast saying the video was not deleted.
 */
package app.downloads;

import android.content.DialogInterface;
import android.widget.Toast;

public class HistoryDeleteCancelListener implements DialogInterface.OnClickListener {
    public final DownloadListAdapter parent;

    public HistoryDeleteCancelListener(DownloadListAdapter parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(this.parent.context, new StringBuilder("Can Not Deleted").toString(), Toast.LENGTH_SHORT).show();
    }
}
