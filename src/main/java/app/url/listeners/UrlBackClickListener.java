/*
 * Forwards a click on the attached view to UrlActivity.onBackPressed, so that view acts like the
 * system back button for the activity.
 */
package app.url.listeners;

import android.view.View;

import tvremote.hdvideodownloader.URlIntegration.UrlActivity;

public class UrlBackClickListener implements View.OnClickListener {

    public final UrlActivity activity;

    public UrlBackClickListener(UrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
