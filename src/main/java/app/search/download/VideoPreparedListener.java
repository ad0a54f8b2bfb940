/*
 * Writes the VideoView's duration to the debug log under the activity's logTag once the
 * MediaPlayer is prepared; it does not start playback.
 */
package app.search.download;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.VideoView;

import tvremote.hdvideodownloader.VimeoIntegration.activities.VideoViewActivity;

/**
 * VideoView prepared listener.
 * Logs the video duration after the video is ready to play.
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoViewActivity activity;
    public final VideoView videoView;

    public VideoPreparedListener(VideoViewActivity activity, VideoView videoView) {
        this.activity = activity;
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // The duration is read in this callback because it is known only after preparation;
        // VideoView reports it in milliseconds.
        Log.d(activity.logTag,
                new StringBuilder().append("Duration = ").append(videoView.getDuration()).toString());
    }
}
