/*
 * Binds VideoItem entries to rows with a thumbnail, a text and two click targets, and holds the
 * play, share and delete actions that the row listeners call back into. Each bind gives the menu
 * button a HistoryMenuClickListener and the play area a HistoryPlayClickListener, both holding the
 * row index. The menu reaches playVideo, shareVideo or showDeleteDialog through
 * HistoryMenuItemListener. The items list is held by reference and shared with
 * HistoryDeleteConfirmListener, which removes from it and calls notifyDataSetChanged.
 */
package app.downloads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.model.VideoItem;
import com.bumptech.glide.Glide;

import tvremote.hdvideodownloader.Play_Video_Activity;
import tvremote.hdvideodownloader.R;

/**
 * RecyclerView adapter over VideoItem. The url field feeds the thumbnail, the thumbnail field
 * is the displayed text, and the title field is the path used by play, share and delete.
 */
public class DownloadListAdapter extends RecyclerView.Adapter {
    /**
     * Used for Glide loads, starting activities, toasts and dialogs. The listeners read it
     * directly.
     */
    public Context context;
    /**
     * The same list object passed to the constructor, not a copy, so removals by the delete
     * listener also change the caller's list.
     */
    public ArrayList<VideoItem> items;

    /**
     * Holds the views of one downloadadpterlist row, looked up once when the row is inflated.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectButton;
        public LinearLayout playContainer;
        public ImageView thumbnail;
        public TextView title;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.iv_image);
            this.selectButton = view.findViewById(R.id.rl_select);
            this.title = view.findViewById(R.id.textaa);
            this.playContainer = view.findViewById(R.id.playvideo);
        }
    }

    /**
     * Both listeners are rebuilt on every bind with index i, so each refers to the position the
     * row had at its last bind.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        StringBuilder builder = new StringBuilder("file://").append(this.items.get(i).url);
        Glide.with(this.context).load(builder.toString()).into(videoHolder.thumbnail);
        videoHolder.selectButton.setOnClickListener(new HistoryMenuClickListener(this, i, videoHolder));
        videoHolder.playContainer.setOnClickListener(new HistoryPlayClickListener(this, i));
        videoHolder.title.setText(this.items.get(i).thumbnail);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.downloadadpterlist, parent, false));
    }

    /**
     * Starts Play_Video_Activity with the path in the extra named video.
     */
    public void playVideo(String path) {
        final Intent intent = new Intent(this.context, Play_Video_Activity.class);
        intent.putExtra("video", path);
        this.context.startActivity(intent);
    }

    /**
     * Shares the file as a content URI from the FileProvider whose authority is the package name
     * plus .provider, so package p gives p.provider. A chooser lets the user pick the receiver.
     * Any failure, such as a path outside the provider's configured roots, is printed and
     * swallowed.
     */
    public void shareVideo(String path) {
        try {
            StringBuilder royal = new StringBuilder();
            royal.append(this.context.getApplicationContext().getPackageName());
            royal.append(".provider");

            Log.e("sddddddd","bbbb: " +royal.toString());
            Uri u = FileProvider.getUriForFile(this.context, royal.toString(),
                    new File(path));

            Log.e("com.whatsapp_", ""+u);
            Log.e("errrr.....",path);
            Intent share = new Intent("android.intent.action.SEND");
            Uri.fromFile(new File(path));
            share.setType("video/*");
            share.putExtra("android.intent.extra.STREAM", u);
            this.context.startActivity(Intent.createChooser(share, "Share using..."));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a Yes/No dialog. Yes runs HistoryDeleteConfirmListener for the index, and No runs
     * HistoryDeleteCancelListener. Errors while building or showing the dialog are printed and
     * ignored.
     */
    public void showDeleteDialog(int index) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.context);
            alertDialog.setTitle("Alert");
            alertDialog.setMessage("Are you sure to delete this video?");
            alertDialog.setPositiveButton("Yes", new HistoryDeleteConfirmListener(this, index));
            alertDialog.setNegativeButton("No", new HistoryDeleteCancelListener(this));
            alertDialog.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DownloadListAdapter(Context context, ArrayList<VideoItem> items) {
        this.items = items;
        this.context = context;
    }

    public int getItemCount() {
        return this.items.size();
    }
}
