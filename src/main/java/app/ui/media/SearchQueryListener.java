/*
 * Query listener for the search view of the DailyMotionIntegration MainActivity. When a network is
 * available, a submitted query goes to fetchVideos together with the activity's limit and fields;
 * otherwise a toast is shown.
 */
package app.ui.media;

import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import tvremote.hdvideodownloader.DailyMotionIntegration.MainActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final MainActivity activity;
    public final MenuItem searchItem;

    public SearchQueryListener(MainActivity activity, MenuItem searchItem) {
        this.activity = activity;
        this.searchItem = searchItem;
    }

    /**
     * A submitted query is searched on the server when a network is available.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (activity.isNetworkAvailable()) {
            activity.fetchVideos(query, activity.limit, activity.fields);
        } else {
            Toast.makeText(activity, "No internet connection! Please connect internet connection", Toast.LENGTH_SHORT).show();
        }
        // The search item collapses in both branches, so the search view closes after every
        // submit.
        searchItem.collapseActionView();
        // True marks the submit as handled, so the view does not run its default search action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // False leaves typing to the view's default behaviour; no search runs while the text
        // changes.
        return false;
    }
}
