/*
 * Toggles the activity's download list between GONE and VISIBLE on each click.
 */
package app.search.download;

import android.view.View;

import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;

/**
 * Click listener that toggles visibility of the download list.
 * Notifies adapter data changed before showing.
 */
public class ListToggleClickListener implements View.OnClickListener {

    public final SearchActivity activity;

    public ListToggleClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int flag;
        activity.downloadListView.getVisibility();
        // Only GONE counts as hidden, so a list that is INVISIBLE becomes GONE on the next click.
        // The adapter is refreshed only when the list is about to appear, so changes made while it
        // was hidden are shown.
        if (activity.downloadListView.getVisibility() == View.GONE) {
            activity.downloadAdapter.notifyDataSetChanged();
            flag = View.VISIBLE;
        } else {
            flag = View.GONE;
        }
        activity.downloadListView.setVisibility(flag);
    }
}
