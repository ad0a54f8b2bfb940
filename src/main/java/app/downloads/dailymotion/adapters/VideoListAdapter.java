/*
 * RecyclerView adapter that lists video files for the Downloads screen. Each row shows a file's
 * name and a thumbnail that Glide loads from the file itself, and a tap plays that file. Rows are
 * inflated from list_video_row and bound by position. The inner holder reads the same files list
 * when clicked. The list is stored by reference, so a caller that changes it must notify the
 * adapter or positions will disagree.
 */
package app.downloads.dailymotion.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import tvremote.hdvideodownloader.DailyMotionIntegration.Downloads;
import tvremote.hdvideodownloader.Play_Video_Activity;
import tvremote.hdvideodownloader.R;

/**
 * Shows each video file's name and thumbnail; a tapped row plays its file.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.FileViewHolder> {
    public final Downloads activity;
    public final ArrayList<File> files;

    public VideoListAdapter(Downloads activity, ArrayList<File> files) {
        this.activity = activity;
        this.files = files;
    }

    /**
     * Inner rather than static, so the click handler reaches the adapter's activity and files.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView thumbnail;
        public final TextView name;

        public FileViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.row_thumb);
            this.name = view.findViewById(R.id.row_title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, Play_Video_Activity.class);
            // getAdapterPosition is read at click time, so a recycled holder opens the file it
            // currently shows, not the one it was first bound to.
            intent.putExtra("video", files.get(getAdapterPosition()).getAbsolutePath());
            activity.startActivity(intent);
        }
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        File file = files.get(position);
        holder.name.setText(file.getName());
        // with(activity) ties the load to the activity's lifecycle, and Glide takes a frame of the
        // video file for the thumbnail.
        Glide.with(activity).load(file).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
}
