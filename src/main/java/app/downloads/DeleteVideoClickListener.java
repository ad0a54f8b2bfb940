/*
 * Delete button of a VideoListAdapter row. It opens a confirmation dialog whose Yes button runs
 * DeleteConfirmListener and whose No button runs DismissDialogListener.
 */
package app.downloads;

import android.view.View;

public class DeleteVideoClickListener implements View.OnClickListener {

     public final VideoListAdapter parent;
     /**
      * Row index fixed when the row was built. DeleteConfirmListener uses it to pick both the file
      * and the list entry.
      */
     public final int position;

    public DeleteVideoClickListener(VideoListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public void onClick(View v) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this.parent.context);
        builder.setTitle("Confirmation ");
        builder.setMessage("Are you sure you want to delete ?");
        builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        builder.setNegativeButton("No", new DismissDialogListener(this));
        builder.create();
        builder.show();
    }
}
