package app.downloads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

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
        // A viewer app reads the file through the app's FileProvider, as shareVideo's receiver does.
        Uri uri = FileProvider.getUriForFile(this.parent.context, this.parent.context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.parent.context.startActivity(Intent.createChooser(intent, "Play video"));
    }
}
