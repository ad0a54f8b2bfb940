/*
 * Starts the imported SearchActivity from AllDownloaderMain, then requests a full-screen ad.
 * Unlike OpenInstagramClickListener, it makes no network check first.
 */
package app.downloads;

import android.content.Intent;
import android.view.View;

import tvremote.hdvideodownloader.AllDownloaderMain;
import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;

public class OpenVimeoClickListener implements View.OnClickListener {
    public final AllDownloaderMain activity;

    public OpenVimeoClickListener(AllDownloaderMain activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, SearchActivity.class));
        AllDownloaderMain.showFullScreenAd(this.activity);
    }
}
