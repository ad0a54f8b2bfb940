/*
 * A dialog button handler whose constructor ignores its activity argument and whose onClick does
 * nothing, for buttons that need no action beyond the dialog's own behavior.
 */
package app.search.download;

import android.content.DialogInterface;

import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;

/**
 * Dialog button click listener that does nothing.
 */
public class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener(SearchActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
