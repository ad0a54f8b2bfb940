/*
 * Install-button listener that opens the url of the AppInfo at its stored position with an
 * ACTION_VIEW intent, started from the grid adapter's activity. When no app can handle the intent,
 * it shows a long toast instead of crashing.
 */
package app.ui.store;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class PlayStoreClickListener implements View.OnClickListener {

    public final AppStoreGridAdapter adapter;
    public final int position;

    public PlayStoreClickListener(AppStoreGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The list is read at click time, not at bind time, so edits made since binding change
        // which url opens.
        final Uri uri = Uri.parse(adapter.apps.get(position).url);
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            AppStoreGridAdapter.getActivity(adapter).startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e){
            Toast.makeText(AppStoreGridAdapter.getActivity(adapter), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
