/*
 * RecyclerView adapter for the search results of the DailyMotionIntegration MainActivity. Each row
 * shows a VideoItem's title and a thumbnail that Glide loads from its thumbnail field. A tap opens
 * the item's url in UrlActivity under EXTRA_URL. Rows reuse the list_video_row layout, and both
 * binding and clicks read the videos list by position, so that list must not change without the
 * adapter being notified.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model.VideoItem;
import tvremote.hdvideodownloader.DailyMotionIntegration.MainActivity;
import tvremote.hdvideodownloader.R;
import tvremote.hdvideodownloader.URlIntegration.UrlActivity;

/**
 * Shows each search result's title and thumbnail; a tapped row opens the video's url in the link
 * screen.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ResultViewHolder> {
    public final MainActivity activity;
    public final ArrayList<VideoItem> videos;

    public SearchResultsAdapter(MainActivity activity, ArrayList<VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    /**
     * Inner class, so the click reads videos and activity of the enclosing adapter.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView thumbnail;
        public final TextView title;

        public ResultViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.row_thumb);
            this.title = view.findViewById(R.id.row_title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // UrlActivity reads this extra in onCreate and loads it straight into its WebView.
            activity.startActivity(new Intent(activity, UrlActivity.class)
                    .putExtra(UrlActivity.EXTRA_URL, videos.get(getAdapterPosition()).url));
        }
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        VideoItem video = videos.get(position);
        holder.title.setText(video.title);
        // thumbnail goes to Glide as is, and the load is tied to the activity's lifecycle.
        Glide.with(activity).load(video.thumbnail).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
