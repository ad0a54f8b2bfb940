/*
 * Item-click handler for the album list in MyCreationActivity. It maps the tapped position to a
 * path in the activity's adapter and opens Play_Video_Activity with that path.
 */
package app.downloads;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import tvremote.hdvideodownloader.MyCreationActivity;
import tvremote.hdvideodownloader.Play_Video_Activity;

public class VideoItemClickListener implements AdapterView.OnItemClickListener {
    public final MyCreationActivity activity;

    public VideoItemClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    /**
     * A tapped cell plays its video; the path travels under the extra key "video".
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, Play_Video_Activity.class);
        // The position indexes adapter.paths directly, so the shown cells and paths must stay in
        // the same order.
        intent.putExtra("video", this.activity.adapter.paths.get(position));
        this.activity.startActivity(intent);
    }
}
