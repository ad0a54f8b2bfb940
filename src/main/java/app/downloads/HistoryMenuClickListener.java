/*
 * Opens the history popup menu anchored on a row's select button. It hands each menu choice to a
 * HistoryMenuItemListener that carries the adapter, the popup, the path and the row index.
 */
package app.downloads;

import androidx.appcompat.widget.PopupMenu;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import tvremote.hdvideodownloader.R;

public class HistoryMenuClickListener implements View.OnClickListener {
    public final DownloadListAdapter parent;
    public final int position;
    public final DownloadListAdapter.VideoViewHolder holder;

    public HistoryMenuClickListener(DownloadListAdapter parent, int position, DownloadListAdapter.VideoViewHolder holder) {
        this.parent = parent;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View view) {
        // The path is read at click time from the item at the stored position. A null or empty
        // path means no menu is shown.
        String path = this.parent.items.get(this.position).title;
        ImageView menu = this.holder.selectButton;
        int position = this.position;
        try {
            if (!TextUtils.isEmpty(path)) {
                PopupMenu popupMenu = new PopupMenu(this.parent.context, menu);
                popupMenu.getMenuInflater().inflate(R.menu.menu_history, popupMenu.getMenu());
                popupMenu.show();
                HistoryMenuItemListener listener = new HistoryMenuItemListener(this.parent, popupMenu, path, position);
                popupMenu.setOnMenuItemClickListener(listener);
            }
        } catch (Exception e) {
            // Failures while inflating or showing the menu are printed and ignored, so the click
            // does nothing further.
            e.printStackTrace();
        }
    }
}
