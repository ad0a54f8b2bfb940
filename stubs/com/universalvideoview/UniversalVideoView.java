// Small working replacement for UniversalVideoView (no registry serves it): the framework's
// VideoView, plus the full-screen switch and callback that the app uses.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    private VideoViewCallback callback;
    private boolean fullscreen;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(UniversalMediaController controller) {
        controller.videoView = this;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (callback != null) callback.onScaleChange(fullscreen);
    }

    /** What the video view reports. */
    public interface VideoViewCallback {
        /** Full screen switched on or off. */
        void onScaleChange(boolean isFullscreen);

        /** Paused. */
        void onPause(MediaPlayer mp);

        /** Started. */
        void onStart(MediaPlayer mp);

        /** Buffering started. */
        void onBufferingStart(MediaPlayer mp);

        /** Buffering ended. */
        void onBufferingEnd(MediaPlayer mp);
    }
}
