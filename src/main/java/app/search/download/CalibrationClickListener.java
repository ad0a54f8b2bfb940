package app.search.download;

import android.view.View;

import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;

/**
 * Click listener for the calibration view in SearchActivity.
 * Saves the "calib" value and hides the calibration view.
 */
public class CalibrationClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public CalibrationClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Saves the value before hiding the view.
        activity.saveValue("calib", "value");
        // Disabled as well as hidden, so the view cannot take further clicks.
        activity.calibrationView.setEnabled(false);
        activity.calibrationView.setVisibility(View.GONE);
    }
}
