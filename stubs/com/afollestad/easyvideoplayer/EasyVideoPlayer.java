// Small working replacement for EasyVideoPlayer (no registry serves it), over the framework's
// VideoView, with only the members the app calls.
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import b.a.a.a_2;

public class EasyVideoPlayer extends FrameLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    private final VideoView videoView;
    private a_2 callback;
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

    public void setThemeColor(int color) {
        setBackgroundColor(color);
    }

    public void setCallback(a_2 callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        callback.c(this);
        videoView.setVideoURI(source);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Pauses playback. */
    public void n() {
        videoView.pause();
        callback.b(this);
    }

    /** Releases the player. */
    public void p() {
        videoView.stopPlayback();
    }

    /** Stops playback. */
    public void t() {
        videoView.stopPlayback();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        callback.d(this);
        if (autoPlay) {
            videoView.start();
            callback.a(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        callback.a(this, new Exception("Playback error " + what + ", " + extra));
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.e(this);
        if (loop) videoView.start();
    }
}
