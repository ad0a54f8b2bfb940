package app.search.download;

import android.view.View;

import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;

/**
 * Click listener for the back button in SearchActivity.
 * Delegates to the activity's onBackPressed().
 */
public class SearchBackClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public SearchBackClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through the activity's back handling, so an onBackPressed override in
        // SearchActivity applies here too.
        activity.onBackPressed();
    }
}
