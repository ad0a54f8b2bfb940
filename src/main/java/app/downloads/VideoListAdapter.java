/*
 * Lists video file paths, one inflated row per path, showing the file name, size, duration and
 * thumbnail, with play, share and delete buttons. The paths list is held by reference and shared
 * with the delete flow, which removes entries and refreshes. Each button gets a listener holding
 * this adapter and the row position, and those listeners read paths and context straight from
 * these fields.
 */
package app.downloads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.Glide;

import storage.media.catalog.MediaCatalog;
import tvremote.hdvideodownloader.R;

public class VideoListAdapter extends BaseAdapter {
    public Context context;
    public static LayoutInflater inflater = null;
    public ArrayList<String> paths;
    /**
     * One retriever is shared by all getView calls. Each call sets a new data source before
     * reading the duration.
     */
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    public VideoListAdapter(Activity context, ArrayList<String> video_file_list) {
        this.paths = video_file_list;
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    public int getCount() {
        return this.paths.size();
    }

    /**
     * Returns the position itself, not the path.
     */
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        View vi = inflater.inflate(R.layout.list_favouritevideo1, null);
        TextView title = (TextView) vi.findViewById(R.id.txttitle);
        TextView durationTextView = (TextView) vi.findViewById(R.id.txtTime);
        TextView videoSizeTextView = (TextView) vi.findViewById(R.id.txtSize);
        ImageView thumb = (ImageView) vi.findViewById(R.id.imageView1);
        ImageView shareButton = vi.findViewById(R.id.btnShare);
        ImageView deleteButton = vi.findViewById(R.id.btnDelete);
        ImageView playButton = vi.findViewById(R.id.btnPlay);

        String itemPath = this.paths.get(position);
        if (itemPath == null) {

        } else {
            int beginPosition = itemPath.indexOf("/DownloadAll/");
            if (beginPosition == -1) {

            } else {
                int endPosition = itemPath.indexOf(".mp4", beginPosition + 13);
                if (endPosition == -1) {

                } else {
                    itemPath.substring(beginPosition + 13, endPosition);
                }
            }
        }

        // File.length is in bytes, so dividing by 1024 gives KB: 5,242,880 bytes gives 5120 KB. A
        // missing file has length 0 and shows 0KB.
        int videoSize = (int) (new File(itemPath).length() / 1024);
        String videoSizeString = "";
        // Above 1024 KB the size is shown in whole MB by integer division: 5120 KB shows 5MB, 1536
        // KB shows 1MB, and exactly 1024 KB stays 1024KB.
        if (videoSize > 1024) {
            videoSizeString = (videoSize / 1024) + "MB";
        } else {
            videoSizeString = videoSize + "KB";
        }
        videoSizeTextView.setText(videoSizeString);

        // The title is the bare file name, underlined over its full length, e.g. clip.mp4 for
        // /sdcard/DownloadAll/clip.mp4.
        SpannableString content = new SpannableString(new File(this.paths.get(position)).getName());
        content.setSpan(new UnderlineSpan(), 0, new File(this.paths.get(position)).getName().length(), 0);
        title.setText(content);
        title.setSelected(true);

        try {
            // The duration in milliseconds goes to MediaCatalog.durationText. An unreadable
            // source, or a missing duration key that makes parseLong fail on null, leaves the text
            // as unknown.
            this.retriever.setDataSource(this.context, Uri.parse(this.paths.get(position)));
            durationTextView.setText(MediaCatalog.durationText(Long.parseLong(this.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))));
        } catch (Exception e) {
            durationTextView.setText("unknown");
        }

        // PlayVideoClickListener takes its path from MediaCatalog's list for /DownloadAll at this
        // position, not from paths.
        playButton.setOnClickListener(new PlayVideoClickListener(this, position));
        shareButton.setOnClickListener(new ShareVideoClickListener(this, position));
        deleteButton.setOnClickListener(new DeleteVideoClickListener(this, position));

        // Glide loads the thumbnail from the path and shows the launcher icon until the image is
        // ready.
        Glide.with(this.context).load(this.paths.get(position)).placeholder(R.mipmap.ic_launcher).into(thumb);
        System.gc();
        return vi;
    }
}
