/*
 * Tests the Vimeo screen end to end with configUrl pointed at a local MockWebServer. The link's id
 * goes into the config URL, and the JSON answer fills a title and a list of formats. Picking a
 * format queues a DownloadManager request, and the screen then reports on it through snackbars.
 * readLink and download are the shared steps, while snackbars and clickAction read and press
 * snackbar texts and actions by walking the window's views.
 */
package tvremote.hdvideodownloader.VimeoIntegration.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tvremote.hdvideodownloader.TestSupport.*;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import app.search.download.VideoPreparedListener;
import tvremote.hdvideodownloader.R;

// Vimeo link screen: formats, download, progress, status and play
@RunWith(RobolectricTestRunner.class)
public class VimeoTest {
    /**
     * Each test gets its own server, since JUnit makes a new instance per test, and stopServer
     * shuts it down.
     */
    MockWebServer server = new MockWebServer();
    SearchActivity screen;

    @Before
    public void openScreen() {
        SearchActivity.configUrl = server.url("/video/").toString() + "%s/config";
        screen = start(SearchActivity.class);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    void readLink() throws Exception {
        // Two progressive files, 360p then 720p, so list position 1 is the 720p one.
        server.enqueue(new MockResponse().setBody("{\"video\":{\"title\":\"Nice clip\"},\"request\":{\"files\":{\"progressive\":["
                + "{\"url\":\"https://cdn.test/360.mp4\",\"quality\":\"360p\"},{\"url\":\"https://cdn.test/720.mp4\",\"quality\":\"720p\"}]}}}"));
        ((EditText) screen.findViewById(R.id.vimeo_link)).setText("https://vimeo.com/channels/staff/12345");
        screen.findViewById(R.id.vimeo_search).performClick();
        // The read finishes on another thread, so waitFor sleeps and idles the main looper until
        // the result layout shows, for at most 250 rounds of 20 ms. On timeout it just returns,
        // and the later assertions fail.
        waitFor(() -> screen.resultLayout.getVisibility() == View.VISIBLE);
    }

    void download() throws Exception {
        readLink();
        screen.downloadListView.performItemClick(null, 1, 1);
    }

    /** The texts of the snackbars on screen, each with its action. */
    String snackbars() {
        // Idles first so that snackbars posted to the looper are on screen. Each text and action
        // is followed by a bar, so one snackbar with an action reads text|action|.
        idle();
        StringBuilder out = new StringBuilder();
        collect((ViewGroup) screen.getWindow().getDecorView(), out);
        return out.toString();
    }

    void clickAction(String text) {
        // Clicks every touchable snackbar action whose text matches, not only the first.
        for (View view : screen.getWindow().getDecorView().getTouchables()) {
            if (view.getId() == R.id.snackbar_action && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
    }

    static void collect(ViewGroup group, StringBuilder out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A matched view is not searched further; other groups are walked depth first in child
            // order.
            if (child.getId() == R.id.snackbar_text || child.getId() == R.id.snackbar_action) {
                out.append(((TextView) child).getText()).append('|');
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, out);
            }
        }
    }

    @Test
    public void linkIsReadIntoItsFormats() throws Exception {
        readLink();
        assertEquals("/video/12345/config", server.takeRequest().getPath());
        assertEquals("Nice clip", ((TextView) screen.findViewById(R.id.vimeo_title)).getText().toString());
        assertEquals(2, screen.downloadAdapter.getCount());
        assertEquals("https://cdn.test/720.mp4 Nice clip 720p", screen.downloadItems.get(1).url + " "
                + screen.downloadItems.get(1).title + " " + screen.downloadItems.get(1).format);
        screen.findViewById(R.id.vimeo_formats).performClick();
        assertEquals(View.VISIBLE, screen.downloadListView.getVisibility());
        screen.findViewById(R.id.vimeo_formats).performClick();
        assertEquals(View.GONE, screen.downloadListView.getVisibility());
        screen.findViewById(R.id.vimeo_close).performClick();
        assertEquals(View.GONE, screen.resultLayout.getVisibility());
    }

    @Test
    public void badLinkOrFailedReadShowsAnAlert() throws Exception {
        ((EditText) screen.findViewById(R.id.vimeo_link)).setText("not a link");
        screen.findViewById(R.id.vimeo_search).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enter a valid Vimeo video link", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(alert.isShowing());

        // A 404 gives a second alert. waitFor compares dialog instances, because the first alert
        // stays the latest until the failed read comes back.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{}"));
        ((EditText) screen.findViewById(R.id.vimeo_link)).setText("https://vimeo.com/777");
        screen.findViewById(R.id.vimeo_search).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != alert);
        assertEquals("Could not read this video. Please try again",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void chosenFormatIsDownloadedWithProgress() throws Exception {
        download();
        // The file name is the title, an underscore and the quality, saved under
        // Download/DownloadAll.
        assertTrue(lastDownload().matches("https://cdn.test/720.mp4 -> .*/Download/DownloadAll/Nice clip_720p.mp4"));
        assertEquals("https://cdn.test/720.mp4", SearchActivity.videoUrl);
        assertTrue(screen.progressDialog.isShowing());
        assertEquals(View.VISIBLE, screen.progressLayout.getVisibility());
        assertEquals(View.GONE, screen.resultLayout.getVisibility());
        // Exactly one snackbar shows: the waiting text with a Status action.
        assertEquals("Downloading Please wait...|Status|", snackbars());
    }

    @Test
    public void statusShowsPlayWhenSuccessfulAndDismissOtherwise() throws Exception {
        download();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        // downloadId names the queued request, so its status can be set through the shadow before
        // Status is pressed.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(screen.downloadId));
        request.setStatus(DownloadManager.STATUS_FAILED);
        screen.findViewById(R.id.vimeo_status).performClick();
        // A failed download offers Dismiss and a successful one Play. Pressing Dismiss removes the
        // snackbar.
        assertTrue(snackbars().endsWith("STATUS FAILED:|Dismiss|"));
        clickAction("Dismiss");
        assertFalse(snackbars().contains("Dismiss"));
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        screen.findViewById(R.id.vimeo_status).performClick();
        assertTrue(snackbars().endsWith("STATUS SUCCESSFUL:|Play|"));
    }

    @Test
    public void completionShowsPlayWhichOpensThePlayer() throws Exception {
        download();
        // The completion broadcast hides the progress views and offers Play. Play finishes this
        // screen and starts the player with the file URL as the url extra.
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        assertTrue(snackbars().endsWith("Download Complete|Play|"));
        assertEquals(View.GONE, screen.progressLayout.getVisibility());
        assertFalse(screen.progressDialog.isShowing());
        clickAction("Play");
        assertTrue(screen.isFinishing());
        Intent intent = started();
        assertEquals("https://cdn.test/720.mp4", intent.getStringExtra("url"));

        // The started intent goes straight to the player, which plays the URL with a
        // VideoPreparedListener installed.
        VideoViewActivity player = start(VideoViewActivity.class, intent);
        assertEquals("https://cdn.test/720.mp4", shadowOf(player.videoView).getVideoURIString());
        assertTrue(shadowOf(player.videoView).getOnPreparedListener() instanceof VideoPreparedListener);
    }

    @Test
    public void hintShowsUntilTapped() {
        assertEquals(View.VISIBLE, screen.calibrationView.getVisibility());
        screen.calibrationView.performClick();
        assertEquals(View.GONE, screen.calibrationView.getVisibility());
        // A second screen starts with the hint hidden, so the tap is remembered beyond the first
        // activity.
        assertEquals(View.GONE, start(SearchActivity.class).calibrationView.getVisibility());
    }
}
