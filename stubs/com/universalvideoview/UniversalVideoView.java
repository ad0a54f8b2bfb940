// Small working replacement for UniversalVideoView (no registry serves it): the framework's
// VideoView, plus the full-screen switch and callback that the app uses.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

public class UniversalVideoView extends VideoView {
    private a_2 callback;
    private boolean fullscreen;

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(UniversalMediaController controller) {
        controller.videoView = this;
    }

    public void setVideoViewCallback(a_2 callback) {
        this.callback = callback;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (callback != null) callback.a(fullscreen);
    }

    /** What the video view reports. */
    public interface a_2 {
        /** Full screen switched on or off. */
        void a(boolean isFullscreen);

        /** Paused. */
        void a(MediaPlayer mp);

        /** Started. */
        void b(MediaPlayer mp);

        /** Buffering started. */
        void c(MediaPlayer mp);

        /** Buffering ended. */
        void d(MediaPlayer mp);
    }
}
