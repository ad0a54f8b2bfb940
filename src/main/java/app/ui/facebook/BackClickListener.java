/*
 * View click listener that forwards every click to the given FaceBookActivity's onBackPressed, so
 * a button acts like the system back key.
 */
package app.ui.facebook;

import android.view.View;

import tvremote.hdvideodownloader.FBDownloaderIntegration.FaceBookActivity;

public class BackClickListener implements View.OnClickListener {

    public final FaceBookActivity activity;

    public BackClickListener(FaceBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
