/*
 * Hides the activity's result layout with GONE when the attached view is clicked, so the layout
 * also gives up its space; nothing here makes it visible again.
 */
package app.search.download;

import android.view.View;

import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;

/**
 * Click listener that hides the result view of SearchActivity.
 */
public class HideViewClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public HideViewClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultLayout.setVisibility(View.GONE);
    }
}
