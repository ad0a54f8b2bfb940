package app.downloads;

import a.a.e.Z;

import android.text.TextUtils;
import android.view.MenuItem;

import tvremote.hdvideodownloader.R;

public class HistoryMenuItemListener implements a.a.e.Z.b_2 {
    public final DownloadListAdapter parent;
    public final Z popupMenu;
    public final String path;
    public final int position;

    public HistoryMenuItemListener(DownloadListAdapter parent, Z popupMenu, String path, int position) {
        this.parent = parent;
        this.popupMenu = popupMenu;
        this.path = path;
        this.position = position;
    }

    /**
     * Every handled item first calls popupMenu.c.a(). Unknown ids return false so the choice is
     * left to other handlers.
     */
    public boolean a(MenuItem item) {
        switch (item.getItemId()) {
            // The item with id item_copy_history opens the delete dialog for this position.
            case R.id.item_copy_history:
                this.popupMenu.c.a();
                // With an empty path, delete and share are skipped but the choice still counts as
                // handled.
                if (TextUtils.isEmpty(this.path)) {
                    return true;
                }
                this.parent.showDeleteDialog(this.position);
                return true;
            case R.id.item_open_history:
                this.popupMenu.c.a();
                this.parent.playVideo(this.path);
                return true;
            case R.id.item_share_history:
                this.popupMenu.c.a();
                if (TextUtils.isEmpty(this.path)) {
                    return true;
                }
                this.parent.shareVideo(this.path);
                return true;
            default:
                return false;
        }
    }
}
