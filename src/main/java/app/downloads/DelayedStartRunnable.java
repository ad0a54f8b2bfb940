/*
 * When run, passes the activity it was built with to the static
 * AllDownloaderMain.showInterstitialAd helper.
 */
package app.downloads;

import tvremote.hdvideodownloader.AllDownloaderMain;

public class DelayedStartRunnable implements Runnable {
    public final AllDownloaderMain activity;

    public DelayedStartRunnable(AllDownloaderMain activity) {
        this.activity = activity;
    }

    public void run() {
        AllDownloaderMain.showInterstitialAd(this.activity);
    }
}
