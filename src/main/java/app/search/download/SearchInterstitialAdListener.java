/*
 * Implements the com.facebook.ads InterstitialAdListener interface with empty callbacks, so
 * loading, errors, clicks, impressions, display and dismissal of the interstitial trigger no
 * action. The activity passed to the constructor is not kept.
 */
package app.search.download;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;

/**
 * Interstitial ad listener for SearchActivity (all callbacks are empty).
 */
public class SearchInterstitialAdListener implements InterstitialAdListener {

    public SearchInterstitialAdListener(SearchActivity activity) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
