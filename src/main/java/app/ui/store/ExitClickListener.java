package app.ui.store;

import android.view.View;

import tvremote.hdvideodownloader.SplashExitFortvremote.activity.Splash2Activity;

/**
 * Exit button of the exit screen: closes the app.
 */
public class ExitClickListener implements View.OnClickListener {

    public final Splash2Activity activity;

    public ExitClickListener(Splash2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
