package app.downloads;

import tvremote.hdvideodownloader.AllDownloaderMain;

public class MainCountdownCallback extends com.google.android.gms.ads.AdListener {
    public final AllDownloaderMain activity;

    public MainCountdownCallback(AllDownloaderMain activity) {
        this.activity = activity;
    }

    /**
     * A closed ad requests the next load, while a click or a load does nothing.
     */
    public void onAdClosed() {
        AllDownloaderMain.loadFullScreenAd(this.activity);
    }

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }
}
