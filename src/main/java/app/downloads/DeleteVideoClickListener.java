package app.downloads;

import android.view.View;

public class DeleteVideoClickListener implements View.OnClickListener {

     public final VideoListAdapter parent;
     public final int position;

    public DeleteVideoClickListener(VideoListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    /**
     * Builds a Yes/No confirmation. Yes goes to DeleteConfirmListener, which takes position from
     * this listener.
     */
    public void onClick(View v) {
        a.a.a.m.a_2 builder = new a.a.a.m.a_2(this.parent.context);
        builder.a_5.f = "Confirmation ";
        builder.a_5.h = "Are you sure you want to delete ?";
        builder.a_5.i = "Yes";
        // Passing this gives the confirm handler both the adapter and the row position.
        builder.a_5.k = new DeleteConfirmListener(this);
        builder.a_5.l = "No";
        builder.a_5.n = new DismissDialogListener(this);
        builder.a();
        builder.b();
    }
}
