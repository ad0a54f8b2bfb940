/*
 * Play area of a history row. It reads the title of the item at the stored index as the path and
 * passes it to the adapter's playVideo.
 */
package app.downloads;

import android.view.View;

public class HistoryPlayClickListener implements View.OnClickListener {
    public final DownloadListAdapter parent;
    public final int position;

    public HistoryPlayClickListener(DownloadListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public void onClick(View view) {
        this.parent.playVideo(this.parent.items.get(this.position).title + "");
    }
}
