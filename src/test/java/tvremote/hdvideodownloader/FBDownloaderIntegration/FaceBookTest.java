/*
 * Exercises FaceBookActivity's WebView bridge: after a resource loads, injected script must call
 * FBDownloader.processVideo, and the activity itself is registered under that name. The tests call
 * processVideo directly, press a button of the dialog it raises, and compare lastDownload() after
 * each choice to see whether a new download was queued; a second test covers the back button with
 * and without page history.
 */
package tvremote.hdvideodownloader.FBDownloaderIntegration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tvremote.hdvideodownloader.TestSupport.*;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import tvremote.hdvideodownloader.R;

// Facebook screen: a tapped video, its dialog, the download (a bad source saves nothing), back
@RunWith(RobolectricTestRunner.class)
public class FaceBookTest {

    @Test
    public void tappedVideoIsOfferedAndDownloadedIntoDownloadAll() {
        FaceBookActivity fb = start(FaceBookActivity.class);
        ShadowWebView web = shadowOf(fb.webView);
        assertEquals("https://m.facebook.com", web.getLastLoadedUrl());
        // Invoking onLoadResource directly makes the activity inject its script, so the last
        // loaded URL becomes that JavaScript instead of the site address.
        fb.webView.getWebViewClient().onLoadResource(fb.webView, "https://m.facebook.com/a.js");
        assertTrue(web.getLastLoadedUrl().contains("FBDownloader.processVideo(src,id)"));
        assertSame(fb, web.getJavascriptInterface("FBDownloader"));
        // Returning true for a link off the site means the WebView does not load it itself.
        assertTrue(fb.webView.getWebViewClient().shouldOverrideUrlLoading(fb.webView, "https://other.test/"));

        fb.processVideo("https://video.test/v.mp4", "123");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The id names the file: id 123 is saved as fb123.mp4 under Download/DownloadAll.
        assertTrue(lastDownload().matches("https://video.test/v.mp4 -> .*/Download/DownloadAll/fb123.mp4"));
        assertEquals("Download Started", toast());

        fb.processVideo("https://video.test/w.mp4", "456");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The last download is still v.mp4, so the negative button queued nothing.
        assertTrue(lastDownload().startsWith("https://video.test/v.mp4"));

        fb.processVideo("blob:https://m.facebook.com/x", "789");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(lastDownload().startsWith("https://video.test/v.mp4"));
    }

    @Test
    public void backGoesBackInThePageElseCloses() {
        FaceBookActivity fb = start(FaceBookActivity.class);
        ShadowWebView web = shadowOf(fb.webView);
        web.setCanGoBack(true);
        fb.findViewById(R.id.web_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        fb.findViewById(R.id.web_back).performClick();
        assertTrue(fb.isFinishing());
    }
}
