package app.ui.splash;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

import tvremote.hdvideodownloader.SplashExitFortvremote.SplashScreen;

public class SplashCallback extends AdListener {

    public final SplashScreen screen;

    public SplashCallback(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        // the interstitial is shown only once, while the splash may still navigate on
        if (screen.interstitialAd.isLoaded()) {
            if (screen.canNavigate) {
                SplashScreen.beforeInterstitialShown(screen);
                // Cleared before show() so both delayed runnables stop opening the main screen from
                // here on.
                screen.canNavigate = false;
                screen.interstitialAd.show();
            }
        }
    }

    @Override
    public void onAdOpened() {}

    @Override
    public void onAdFailedToLoad(int code) {
        // The Handler needs a Looper on the calling thread. After 3000 ms the runnable navigates
        // only if canNavigate is still set.
        new Handler()
                .postDelayed(new SplashFinishRunnable(this), 3000);
    }

    @Override
    public void onAdClosed() {
        // Finishes the splash without opening the main screen from here.
        screen.finish();
    }

    @Override
    public void onAdClicked() {}
}
