package app.downloads;

import android.view.View;

import tvremote.hdvideodownloader.MyCreationActivity;

public class BackToMainListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public BackToMainListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    /**
     * The back image closes the screen through its back handling.
     */
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
