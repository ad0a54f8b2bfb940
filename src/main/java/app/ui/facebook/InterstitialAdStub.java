/*
 * Interstitial ad listener for the Facebook ads SDK. Every callback is empty, so load, display,
 * dismiss, error, click and impression events cause no action; the constructor ignores its
 * activity argument.
 */
package app.ui.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import tvremote.hdvideodownloader.FBDownloaderIntegration.FaceBookActivity;

public class InterstitialAdStub implements InterstitialAdListener {

    public InterstitialAdStub(FaceBookActivity activity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
