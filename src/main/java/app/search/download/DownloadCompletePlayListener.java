package app.search.download;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;
import tvremote.hdvideodownloader.VimeoIntegration.activities.VideoViewActivity;

/**
 * Click listener for the snackbar "Play" action in the download complete receiver.
 * Finishes the search activity and launches VideoViewActivity with the video url.
 */
public class DownloadCompletePlayListener implements View.OnClickListener {

    public final DownloadCompleteReceiver receiver;
    public final Snackbar snackbar;

    public DownloadCompletePlayListener(DownloadCompleteReceiver receiver, Snackbar snackbar) {
        this.receiver = receiver;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
        // Finishing the search screen first means pressing back in the player does not return to
        // it.
        receiver.activity.finish();
        // The url is read from the static SearchActivity.videoUrl when Play is tapped, not when
        // the snackbar was built.
        receiver.activity.startActivity(new Intent(receiver.activity, VideoViewActivity.class)
                .putExtra("url", SearchActivity.videoUrl));
    }
}
