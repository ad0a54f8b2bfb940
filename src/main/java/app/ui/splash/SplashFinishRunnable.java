package app.ui.splash;

import tvremote.hdvideodownloader.SplashExitFortvremote.SplashScreen;

public class SplashFinishRunnable implements Runnable {

    public final SplashCallback callback;

    public SplashFinishRunnable(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Skips navigation once canNavigate is cleared, as SplashCallback.onAdLoaded does before
        // calling show().
        if (callback.screen.canNavigate) {
            SplashScreen.openMainAndFinish(callback.screen);
        }
    }
}
