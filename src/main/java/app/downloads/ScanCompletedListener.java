/*
 * Media-scanner callback created by VideoListAdapter with an action name. When the scan of a file
 * finishes it receives the content uri for that file, which the share intent then carries in place
 * of a raw path.
 */
package app.downloads;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final VideoListAdapter parent;
    public final String action;

    public ScanCompletedListener(VideoListAdapter parent, String action) {
        this.parent = parent;
        this.action = action;
    }

    /**
     * Once the scan of the path completes, "Share" opens the share chooser with the scanned uri.
     */
    public void onScanCompleted(String path, Uri uri) {
        // The literal comes first, so a null action fails the test instead of throwing; any other
        // action does nothing here.
        if ("Share".equals(this.action)) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // The chooser is started from the adapter's context because the listener has none of
            // its own.
            this.parent.context.startActivity(Intent.createChooser(share, "Share Video"));
        }
    }
}
