// Stand-in for EasyVideoPlayer's callback (no registry serves the library): what the player reports.
package b.a.a;

import android.net.Uri;

import com.afollestad.easyvideoplayer.EasyVideoPlayer;

public interface a_2 {
    /** Playback started. */
    void a(EasyVideoPlayer player);

    /** The user asked to retry the source. */
    void a(EasyVideoPlayer player, Uri source);

    /** The source can't be played. */
    void a(EasyVideoPlayer player, Exception e);

    /** Buffered percentage. */
    void b(int percent);

    /** Playback paused. */
    void b(EasyVideoPlayer player);

    /** The user submitted the source. */
    void b(EasyVideoPlayer player, Uri source);

    /** The source is being prepared. */
    void c(EasyVideoPlayer player);

    /** The source is prepared. */
    void d(EasyVideoPlayer player);

    /** Playback reached the end. */
    void e(EasyVideoPlayer player);
}
