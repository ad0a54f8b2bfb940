package app.ui.splash;

import android.os.Handler;

import b.f.b.a.a.b_2;

import tvremote.hdvideodownloader.SplashExitFortvremote.SplashScreen;

public class SplashCallback extends b_2 {

    public final SplashScreen screen;

    public SplashCallback(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void d() {
        // the interstitial is shown only once, while the splash may still navigate on
        if (screen.interstitialAd.a()) {
            if (screen.canNavigate) {
                SplashScreen.beforeInterstitialShown(screen);
                // Cleared before c() so both delayed runnables stop opening the main screen from
                // here on.
                screen.canNavigate = false;
                screen.interstitialAd.a_5.c();
            }
        }
    }

    @Override
    public void c() {}

    @Override
    public void a(int code) {
        // The Handler needs a Looper on the calling thread. After 3000 ms the runnable navigates
        // only if canNavigate is still set.
        new Handler()
                .postDelayed(new SplashFinishRunnable(this), 3000);
    }

    @Override
    public void a() {
        // Finishes the splash without opening the main screen from here.
        screen.finish();
    }

    @Override
    public void e() {}
}
