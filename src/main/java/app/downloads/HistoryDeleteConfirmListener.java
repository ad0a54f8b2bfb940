package app.downloads;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

public class HistoryDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DownloadListAdapter parent;
    public final int position;

    public HistoryDeleteConfirmListener(DownloadListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    /**
     * The item's title is the file path. The list entry is removed and the adapter notified only when
     * File.delete succeeds; otherwise nothing is shown.
     */
    public void onClick(DialogInterface dialog, int which) {
        String path = this.parent.items.get(this.position).title;
        if (new File(path).delete()) {
            this.parent.items.remove(this.position);
            this.parent.notifyDataSetChanged();
            StringBuilder builder = new StringBuilder().append("Deleted");
            Toast.makeText(this.parent.context, builder.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
