/*
 * Interstitial listener for AllDownloaderMain that acts only when an ad is dismissed. Every other
 * callback is empty.
 */
package app.downloads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import tvremote.hdvideodownloader.AllDownloaderMain;

public class MainAdListener implements InterstitialAdListener {
    public final AllDownloaderMain activity;

    public MainAdListener(AllDownloaderMain activity) {
        this.activity = activity;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    /**
     * After a dismissal the next interstitial is loaded, any pending post of dialogRunnable is
     * removed from the activity's handler, and the dialog-shown flag is set to true.
     */
    public void onInterstitialDismissed(Ad ad) {
        AllDownloaderMain.getInterstitialAd(this.activity).loadAd();
        this.activity.handler.removeCallbacks(this.activity.dialogRunnable);
        AllDownloaderMain.setDialogShown(this.activity, true);
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
