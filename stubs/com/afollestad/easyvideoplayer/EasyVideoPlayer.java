// Small working replacement for EasyVideoPlayer (no registry serves it), over the framework's
// VideoView, with only the members the app calls.
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class EasyVideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    private final VideoView videoView;
    private EasyVideoCallback callback;
    private boolean autoPlay;
    private boolean loop;

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
    }

    /**
     * Here the color only fills this view's background, while the library uses it to tint its own
     * playback controls, which this stub does not draw.
     */
    public void setThemeColor(int color) {
        setBackgroundColor(color);
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        callback.onPreparing(this);
        videoView.setVideoURI(source);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void pause() {
        videoView.pause();
        callback.onPaused(this);
    }

    public void release() {
        videoView.stopPlayback();
    }

    public void stop() {
        videoView.stopPlayback();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        callback.onPrepared(this);
        if (autoPlay) {
            videoView.start();
            callback.onStarted(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        callback.onError(this, new Exception("Playback error " + what + ", " + extra));
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.onCompletion(this);
        if (loop) videoView.start();
    }
}
