// Stand-in for EasyVideoPlayer's callback (no registry serves the library): what the player reports.
package com.afollestad.easyvideoplayer;

import android.net.Uri;

public interface EasyVideoCallback {
    /** Playback started. */
    void onStarted(EasyVideoPlayer player);

    /** The user asked to retry the source. */
    void onRetry(EasyVideoPlayer player, Uri source);

    /** The source can't be played. */
    void onError(EasyVideoPlayer player, Exception e);

    /** Buffered percentage. */
    void onBuffering(int percent);

    /** Playback paused. */
    void onPaused(EasyVideoPlayer player);

    /** The user submitted the source. */
    void onSubmit(EasyVideoPlayer player, Uri source);

    /** The source is being prepared. */
    void onPreparing(EasyVideoPlayer player);

    /** The source is prepared. */
    void onPrepared(EasyVideoPlayer player);

    /** Playback reached the end. */
    void onCompletion(EasyVideoPlayer player);
}
