/*
 * Runnable that opens the main screen and finishes the splash, but does nothing once canNavigate
 * is cleared, as SplashCallback does before showing an interstitial.
 */
package app.ui.splash;

import tvremote.hdvideodownloader.SplashExitFortvremote.SplashScreen;

public class SplashNavigationRunnable implements Runnable {

    public final SplashScreen screen;

    public SplashNavigationRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (screen.canNavigate) {
            SplashScreen.openMainAndFinish(screen);
        }
    }
}
