/*
 * Drives InstaDownloadActivity after network-state and storage permissions are granted. choose()
 * calls processVideo with a fixed address and id 42, presses one button of the dialog it raises
 * and idles so the click's effects are in place; the positive button downloads, the negative opens
 * the player and the neutral only dismisses. Other tests cover the storage-denied toast, which
 * links the WebView keeps, the navigation drawer, the reload option and the order back takes.
 */
package tvremote.hdvideodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tvremote.hdvideodownloader.TestSupport.*;

import android.Manifest;
import android.app.AlertDialog;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import app.downloads.AdConfig;

// Instagram screen: the choices for a tapped video, the drawer, the options menu and back
@RunWith(RobolectricTestRunner.class)
public class InstaTest {
    InstaDownloadActivity insta;

    @Before
    public void openScreen() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        grantStorage();
        insta = start(InstaDownloadActivity.class);
    }

    void choose(int button) {
        insta.processVideo("https://video.test/i.mp4", "42");
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void downloadWatchOrIgnoreATappedVideo() {
        choose(AlertDialog.BUTTON_POSITIVE);
        // Id 42 names the file insta42.mp4, saved under Download/All_HD_Video_Downloader rather
        // than the DownloadAll folder the link and Facebook screens use.
        assertTrue(lastDownload().matches("https://video.test/i.mp4 -> .*/Download/All_HD_Video_Downloader/insta42.mp4"));
        choose(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(AppPlayerActivity.class.getName(), started().getComponent().getClassName());
        // Watching stores the address in the shared AdConfig.INSTANCE.label and the id in appId.
        assertEquals("https://video.test/i.mp4 42", AdConfig.INSTANCE.label + " " + AdConfig.INSTANCE.appId);
        choose(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(started());
    }

    @Test
    public void downloadWithoutStoragePermissionAsksForIt() {
        // Denying only WRITE_EXTERNAL_STORAGE is enough for the download choice to show the
        // permission toast.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Please accept Media, Photo permission to download video to your Phone", toast());
    }

    @Test
    public void linksOffInstagramOpenInTheBrowserNotInTheBridgedPage() {
        android.webkit.WebViewClient client = insta.webView.getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(insta.webView, "https://www.instagram.com/p/1/"));
        assertFalse(client.shouldOverrideUrlLoading(insta.webView, "intent://instagram.com/#Intent;end"));
        assertNull(started());
        assertTrue(client.shouldOverrideUrlLoading(insta.webView, "https://instagram.com.other.test/page"));
        assertEquals("https://instagram.com.other.test/page", started().getDataString());
    }

    @Test
    public void drawerItemsCloseShowDownloadsOrExplain() {
        Menu items = ((NavigationView) insta.findViewById(R.id.nav_view)).getMenu();
        // home_d_click opens VideoFolder, home_hart_click shows the how-to AlertDialog whose
        // positive button closes it, and home_h_click finishes the screen.
        items.performIdentifierAction(R.id.home_d_click, 0);
        assertEquals(VideoFolder.class.getName(), started().getComponent().getClassName());
        items.performIdentifierAction(R.id.home_hart_click, 0);
        AlertDialog howTo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("How to Download?", shadowOf(howTo).getTitle().toString());
        howTo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(howTo.isShowing());
        items.performIdentifierAction(R.id.home_h_click, 0);
        assertTrue(insta.isFinishing());
    }

    @Test
    public void optionsMenuReloadsTheSiteOnlyWithANetwork() {
        ShadowWebView web = shadowOf(insta.webView);
        insta.webView.loadUrl("about:blank");
        // After about:blank is loaded, the settings item reloads the Instagram home address and
        // shows pDialog; offline it shows the not-connected toast.
        insta.onOptionsItemSelected(insta.toolbar.getMenu().findItem(R.id.action_settings));
        assertEquals("https://www.instagram.com", web.getLastLoadedUrl());
        assertTrue(insta.pDialog.isShowing());
        setNetwork(false);
        insta.onOptionsItemSelected(insta.toolbar.getMenu().findItem(R.id.action_settings));
        assertEquals("Sorry, Your are not connected to network.", toast());
    }

    @Test
    public void backClosesTheDrawerThenGoesBackInThePageThenCloses() {
        DrawerLayout drawer = insta.findViewById(R.id.drawer_layout);
        ShadowWebView web = shadowOf(insta.webView);
        web.setCanGoBack(true);
        // The drawer moves without animation so its state changes at once; while it is open, back
        // closes it and leaves page history untouched.
        drawer.openDrawer(GravityCompat.START, false);
        insta.onBackPressed();
        assertEquals(0, web.getGoBackInvocations());
        drawer.closeDrawer(GravityCompat.START, false);
        insta.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        // With no history left, back finishes the activity.
        insta.onBackPressed();
        assertTrue(insta.isFinishing());
    }
}
