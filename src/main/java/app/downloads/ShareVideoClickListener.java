/*
 * Share button of a VideoListAdapter row. It asks the media scanner to scan the row's path,
 * passing a ScanCompletedListener built with the adapter and the tag Share as the callback.
 */
package app.downloads;

import android.media.MediaScannerConnection;
import android.view.View;

public class ShareVideoClickListener implements View.OnClickListener {
    public final VideoListAdapter parent;
    public final int position;

    public ShareVideoClickListener(VideoListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public void onClick(View v) {
        this.parent.notifyDataSetChanged();
        final String path = this.parent.paths.get(this.position);
        // scanFile returns at once. The callback runs later, once the scan has finished.
        MediaScannerConnection.scanFile(this.parent.context, new String[]{path}, null, new ScanCompletedListener(this.parent, "Share"));
        this.parent.notifyDataSetChanged();
    }
}
