/*
 * Opens the imported InstaDownloadActivity only when the host reports a network connection.
 * Otherwise it shows a toast and returns. After the start it requests a full-screen ad. An
 * exception from either call is printed and swallowed rather than propagated.
 */
package app.downloads;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import tvremote.hdvideodownloader.AllDownloaderMain;
import tvremote.hdvideodownloader.InstaDownloadActivity;

public class OpenInstagramClickListener implements View.OnClickListener {
    public final AllDownloaderMain parent;

    public OpenInstagramClickListener(AllDownloaderMain parent) {
        this.parent = parent;
    }

    public void onClick(View view) {
        if (!this.parent.isNetworkConnected()) {
            Toast.makeText(this.parent, "No internet connection! Please connect internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            this.parent.startActivity(new Intent(this.parent, InstaDownloadActivity.class));
            AllDownloaderMain.showFullScreenAd(this.parent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
