/*
 * Exercises both video screens through Robolectric's VideoView shadow. The app player takes its
 * path and title from AdConfig, keeps a 16:9 video area, and on back leaves fullscreen before
 * leaving the screen. The saved-file player plays the path passed as the video extra and toasts on
 * a playback error.
 */
package tvremote.hdvideodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tvremote.hdvideodownloader.TestSupport.*;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import app.downloads.AdConfig;

// The two players: AppPlayerActivity (Instagram's WATCH) and Play_Video_Activity (saved files)
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Test
    public void appPlayerSwitchesFullScreenAndBackLeavesItFirst() {
        // AdConfig is a shared singleton, so it is set before the screen starts. Its label becomes
        // the video path and its appId ends the controller's title.
        AdConfig.INSTANCE.label = "https://video.test/i.mp4";
        AdConfig.INSTANCE.appId = "42";
        AppPlayerActivity player = start(AppPlayerActivity.class);
        assertVideoAreaIs16To9(player);
        assertEquals("https://video.test/i.mp4", shadowOf(player.mVideoView).getVideoPath());
        assertEquals("Facebook video 42", ((TextView) player.mMediaController.getChildAt(0)).getText().toString());

        player.mMediaController.fullscreenButton.performClick();
        assertFalse(player.getSupportActionBar().isShowing());
        // The first back only leaves fullscreen, restoring the action bar and the 16:9 area; the
        // second back finishes the screen.
        player.onBackPressed();
        idle();
        assertFalse(player.isFullscreen);
        assertVideoAreaIs16To9(player);
        assertTrue(player.getSupportActionBar().isShowing());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    static void assertVideoAreaIs16To9(AppPlayerActivity player) {
        assertTrue(player.mVideoLayout.getWidth() > 0);
        // Uses integer division, so a 480 wide area must be exactly 270 high.
        assertEquals(player.mVideoLayout.getWidth() * 9 / 16, player.mVideoLayout.getHeight());
    }

    @Test
    public void appPlayerKeepsItsSeekPositionOverARestart() {
        ActivityController<AppPlayerActivity> controller = Robolectric.buildActivity(AppPlayerActivity.class).setup();
        controller.get().mVideoView.seekTo(5000);
        // Recreate builds a new activity, so the seek position has to come back through saved
        // state and be reapplied once the main looper runs.
        controller.recreate();
        assertEquals(5000, controller.get().mSeekPosition);
        idle();
        assertEquals(5000, controller.get().mVideoView.getCurrentPosition());
    }

    @Test
    public void savedVideoPlaysAndAFailureToasts() {
        Play_Video_Activity play = start(Play_Video_Activity.class,
                new Intent(app(), Play_Video_Activity.class).putExtra("video", "/storage/clip.mp4"));
        ShadowVideoView video = shadowOf((VideoView) play.player.getChildAt(0));
        assertEquals("/storage/clip.mp4", video.getVideoURIString());
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // An error with what 1 and extra 0 must give the sorry toast.
        video.getOnErrorListener().onError(null, 1, 0);
        assertEquals("Sorry! Player can't play this video", toast());
    }
}
