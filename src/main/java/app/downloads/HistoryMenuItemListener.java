/*
 * Carries out a history popup choice for one row. The item_copy_history entry opens the adapter's
 * delete confirmation, item_open_history plays the path, and item_share_history shares it through
 * the adapter's FileProvider.
 */
package app.downloads;

import androidx.appcompat.widget.PopupMenu;

import android.text.TextUtils;
import android.view.MenuItem;

import tvremote.hdvideodownloader.R;

public class HistoryMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadListAdapter parent;
    public final PopupMenu popupMenu;
    /**
     * Path captured when the menu was opened, so later changes to the item do not affect this
     * choice.
     */
    public final String path;
    public final int position;

    public HistoryMenuItemListener(DownloadListAdapter parent, PopupMenu popupMenu, String path, int position) {
        this.parent = parent;
        this.popupMenu = popupMenu;
        this.path = path;
        this.position = position;
    }

    /**
     * Every handled item first dismisses the popup menu. Unknown ids return false so the choice is
     * left to other handlers.
     */
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_copy_history:
                this.popupMenu.dismiss();
                // With an empty path the menu still closes and the click is reported as handled,
                // but no dialog appears.
                if (TextUtils.isEmpty(this.path)) {
                    return true;
                }
                this.parent.showDeleteDialog(this.position);
                return true;
            case R.id.item_open_history:
                this.popupMenu.dismiss();
                // No empty check here. HistoryMenuClickListener only builds this listener for a
                // non-empty path.
                this.parent.playVideo(this.path);
                return true;
            case R.id.item_share_history:
                this.popupMenu.dismiss();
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
