/*
 * Listens to the events of a Facebook full-screen ad for InstaDownloadActivity, and every one of
 * its six callbacks has an empty body, so no event changes the screen; the constructor argument is
 * not kept.
 */
package app.downloads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import tvremote.hdvideodownloader.InstaDownloadActivity;

public class InstaInterstitialAdListener implements InterstitialAdListener {

    public InstaInterstitialAdListener(InstaDownloadActivity parent) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    /**
     * A failed load is ignored as well, so no retry or other path follows from it.
     */
    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
