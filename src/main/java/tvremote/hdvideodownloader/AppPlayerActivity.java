/*
 * Plays one video whose id and URL are taken in onCreate from the appId and label of
 * AdConfig.INSTANCE. The path is set by a runnable posted to the video layout. That runnable first
 * sizes the layout to a 16:9 height of its measured width and then seeks to mSeekPosition if one
 * is stored. onPause records the position while the video plays, and instance state carries it
 * across recreation. onScaleChange switches the layout between full screen and the cached height
 * and toggles the action bar, and back leaves full screen before it leaves the screen.
 */
package tvremote.hdvideodownloader;

import androidx.appcompat.app.AppCompatActivity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import app.downloads.AdConfig;

public class AppPlayerActivity extends AppCompatActivity implements UniversalVideoView.VideoViewCallback {

    /**
     * Bundle key shared by onSaveInstanceState and onRestoreInstanceState.
     */
    public String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    private static final String VIDEO_URL = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";

    public String videoUrl = VIDEO_URL;
    public boolean completed = false;

    public View mVideoLayout;

    public UniversalVideoView mVideoView;
    public UniversalMediaController mMediaController;


    /**
     * Playback position in milliseconds from getCurrentPosition; a value of 0 or less means no
     * seek when the path is set.
     */
    public int mSeekPosition;
    /**
     * Set by SetVideoPathRunnable and reused when leaving full screen; it is 0 until that runnable
     * has run.
     */
    public int cachedHeight;
    public boolean isFullscreen;

    public AdConfig videoInfo = AdConfig.INSTANCE;
    public String videoId = "424234224324";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        setContentView(R.layout.app_player);
        // Appending "" turns each value into a String, so a null label becomes the text null
        // rather than a null path.
        videoId = videoInfo.appId + "";
        videoUrl = videoInfo.label + "";

        mVideoLayout = findViewById(R.id.video_layout);
        mVideoView = (UniversalVideoView) findViewById(R.id.videoView);
        mMediaController = (UniversalMediaController) findViewById(R.id.media_controller);

         mVideoView.setMediaController(mMediaController);
        // Posted so that sizing and loading wait until the layout has been laid out, when getWidth
        // returns the real width rather than 0.
        mVideoLayout.post(new SetVideoPathRunnable());

        mVideoView.setVideoViewCallback(this);
        mVideoView.setOnCompletionListener(new PlaybackCompletionListener());

        mVideoView.start();
        mMediaController.setTitle("Facebook video " + videoId);

        TextView tv = (TextView) findViewById(R.id.loading_text);
        tv.setText("Loading...");

    }


    class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (!completed) {
                // completed only moves from false to true, so a replay that finishes again leaves
                // it unchanged.
                completed = true;
            }
        }
    }

    class SetVideoPathRunnable implements Runnable {
        @Override
        public void run() {
            int vw  = mVideoLayout.getWidth();
            // This is integer math: a width of 1080 gives 1080 * 9 / 16 = 607, with the .5
            // dropped.
            cachedHeight = vw * 9 / 16;
            ViewGroup.LayoutParams lp = mVideoLayout.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = cachedHeight;
            mVideoLayout.setLayoutParams(lp);


            mVideoView.setVideoPath(videoUrl);
            if (mSeekPosition > 0) {
                mVideoView.seekTo(mSeekPosition);
            }
            mVideoView.requestFocus();
        }
    };

    @Override
    public void onScaleChange(boolean isFullscreen) {
        // Kept so that onBackPressed knows to leave full screen first.
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int)cachedHeight;
            mVideoLayout.setLayoutParams(layoutParams);
        }

        // Show the action bar only outside full screen
        boolean isFullscreen1 = !isFullscreen;
        androidx.appcompat.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            if (isFullscreen1) {
                ab.show();
            } else {
                ab.hide();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.d("StatusActivity", "onPause ");

        // The position is stored only while the video plays; if it is already paused, the last
        // stored value is kept.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mSeekPosition = mVideoView.getCurrentPosition();
            Log.d("StatusActivity", "onPause mSeekPosition=" + mSeekPosition);
            mVideoView.pause();
        }
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, which the path runnable treats as no seek.
        mSeekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY);
        Log.d("StatusActivity", "onRestoreInstanceState Position=" + mSeekPosition);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("StatusActivity", "onSaveInstanceState Position=" + mVideoView.getCurrentPosition());
        // The logged value is the live position, but the saved one is mSeekPosition as last stored
        // by onPause or by a restore.
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    @Override
    public void onBackPressed() {
        if (this.isFullscreen) {
            mVideoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The remaining VideoViewCallback methods are required by the interface and do nothing here.
     */
    @Override
    public void onPause(MediaPlayer mp) {
    }

    @Override
    public void onStart(MediaPlayer mp) {
    }

    @Override
    public void onBufferingStart(MediaPlayer mp) {
    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {
    }
}
