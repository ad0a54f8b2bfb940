package app.downloads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import storage.media.catalog.MediaCatalog;

public class PlayVideoClickListener implements View.OnClickListener {
    public final VideoListAdapter parent;
    public final int position;

    public PlayVideoClickListener(VideoListAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    public void onClick(View v) {
        // The path comes from the list MediaCatalog returns for "/DownloadAll", not from
        // parent.paths. It matches the clicked row only if both lists share the same order.
        String path = (String) MediaCatalog.getFiles("/DownloadAll").get(this.position);
        Bundle b = new Bundle();
        b.putString("key", path);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) MediaCatalog.getFiles("/DownloadAll").get(this.position)));
        intent.setDataAndType(Uri.parse(path), "video/*");
        this.parent.context.startActivity(Intent.createChooser(intent, "Play video"));
    }
}
