/*
 * Starts the imported activity from AllDownloaderMain. Unlike the sibling open listeners, it
 * neither checks the network nor requests a full-screen ad.
 */
package app.downloads;

import android.content.Intent;
import android.view.View;

import tvremote.hdvideodownloader.AllDownloaderMain;
import tvremote.hdvideodownloader.FBDownloaderIntegration.FaceBookActivity;

public class OpenFacebookClickListener implements View.OnClickListener {
    public final AllDownloaderMain activity;

    public OpenFacebookClickListener(AllDownloaderMain activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, FaceBookActivity.class));
    }
}
