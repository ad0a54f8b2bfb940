/*
 * Search-button handler on the home screen that opens UrlActivity with the typed link.
 */
package app.url.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import tvremote.hdvideodownloader.AllDownloaderMain;
import tvremote.hdvideodownloader.URlIntegration.UrlActivity;

/**
 * Search button of the home screen: opens the link screen with the typed link.
 */
public class OpenUrlClickListener implements View.OnClickListener {

    public final AllDownloaderMain activity;
    public final EditText linkText;

    public OpenUrlClickListener(AllDownloaderMain activity, EditText linkText) {
        this.activity = activity;
        this.linkText = linkText;
    }

    @Override
    public void onClick(View v) {
        // Trimming removes spaces around a pasted link before it reaches loadUrl. The field is not
        // checked, so an empty field still opens the screen with an empty url.
        activity.startActivity(new Intent(activity, UrlActivity.class)
                .putExtra(UrlActivity.EXTRA_URL, linkText.getText().toString().trim()));
    }
}
