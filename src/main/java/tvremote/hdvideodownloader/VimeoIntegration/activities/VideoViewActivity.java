/*
 * Builds a VideoView in code and makes it the whole content view, attaches playback controls and a
 * VideoPreparedListener, then points it at the Uri parsed from the launching intent's "url" extra
 * and starts playback.
 */
package tvremote.hdvideodownloader.VimeoIntegration.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.search.download.VideoPreparedListener;

// Plays the video whose address comes in the extra "url"
public class VideoViewActivity extends AppCompatActivity {

    public String logTag = "VideoViewActivity";
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this, videoView));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        // Calling start() before preparation ends is allowed: VideoView keeps the request and
        // begins playing once the source is prepared.
        videoView.start();
    }
}
