/*
 * Runs the splash, home, link and exit screens under Robolectric, using the static TestSupport
 * helpers to start activities and to read what they launched, toasted or downloaded. Some tests
 * grant storage or switch the network off first, which changes what home asks for and whether a
 * tile opens anything. Ads are checked through state the activities expose: the splash's
 * canNavigate, and home's handler, dialogRunnable, dialogShown and adManager.
 */
package tvremote.hdvideodownloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tvremote.hdvideodownloader.TestSupport.*;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import tvremote.hdvideodownloader.DailyMotionIntegration.MainActivity;
import tvremote.hdvideodownloader.FBDownloaderIntegration.FaceBookActivity;
import tvremote.hdvideodownloader.SplashExitFortvremote.SplashScreen;
import tvremote.hdvideodownloader.SplashExitFortvremote.activity.Splash2Activity;
import tvremote.hdvideodownloader.URlIntegration.UrlActivity;
import tvremote.hdvideodownloader.VimeoIntegration.activities.SearchActivity;
import tvremote.hdvideodownloader.WhatappIntegration.WhatsappActivity;

// Splash, home, link and exit screens
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void splashOpensHomeOnceThroughTheAdAndThenFinishes() {
        SplashScreen splash = start(SplashScreen.class);
        assertEquals(AllDownloaderMain.class.getName(), started().getComponent().getClassName());
        // The splash opens home at once and clears canNavigate; the ten-second idle afterwards
        // must not start home a second time.
        assertFalse(splash.canNavigate);
        assertTrue(splash.isFinishing());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(started());
        // The more-apps list still holds exactly one entry after the splash has finished.
        assertEquals(1, ((android.widget.ListView) splash.findViewById(R.id.more_apps)).getAdapter().getCount());
    }

    @Test
    public void homeAsksForTheStoragePermissionsItLacks() {
        AllDownloaderMain main = start(AllDownloaderMain.class);
        // Lacking storage, home requests write and read together, in that order; once both are
        // granted, a new home requests nothing.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        grantStorage();
        assertNull(shadowOf(start(AllDownloaderMain.class)).getLastRequestedPermission());
    }

    @Test
    public void howToDialogOpensAndYesClosesIt() {
        AllDownloaderMain main = start(AllDownloaderMain.class);
        main.findViewById(R.id.hwtodwnld).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message text is taken as the first child of the Yes button's parent, and it must be
        // drawn in black.
        View text = ((android.view.ViewGroup) dialog.findViewById(R.id.btn_yes).getParent()).getChildAt(0);
        assertEquals(android.graphics.Color.BLACK, ((android.widget.TextView) text).getCurrentTextColor());
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void facebookInterstitialShowsAfterItsDelayOnlyOnce() {
        ActivityController<AllDownloaderMain> controller = Robolectric.buildActivity(AllDownloaderMain.class).setup();
        AllDownloaderMain main = controller.get();
        // The interstitial is posted on the handler during setup; after ten seconds it has run,
        // set dialogShown and left nothing pending, and a pause and resume must not post it again.
        assertTrue(main.handler.hasCallbacks(main.dialogRunnable));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(main.dialogShown);
        assertFalse(main.handler.hasCallbacks(main.dialogRunnable));
        controller.pause().resume();
        assertFalse(main.handler.hasCallbacks(main.dialogRunnable));
    }

    @Test
    public void eachTileOpensItsScreenAndSomeShowTheFullScreenAd() {
        grantStorage();
        AllDownloaderMain main = start(AllDownloaderMain.class);
        // Each row is the tile id, the activity it must open, and whether the click uses up the
        // loaded full-screen ad; the Facebook and album tiles leave it loaded.
        Object[][] tiles = {{R.id.img_daily, MainActivity.class, true}, {R.id.img_vimeo, SearchActivity.class, true},
                {R.id.img_whatsapp, WhatsappActivity.class, true}, {R.id.img_fb, FaceBookActivity.class, false},
                {R.id.myalbum, MyCreationActivity.class, false}, {R.id.insta, InstaDownloadActivity.class, true}};
        for (Object[] tile : tiles) {
            idle();
            // Every row starts from a loaded ad, including rows after a tile that used one.
            assertTrue(main.adManager.isLoaded());
            main.findViewById((int) tile[0]).performClick();
            assertEquals(((Class<?>) tile[1]).getName(), started().getComponent().getClassName());
            // The class name is the failure message, so a wrong ad decision names its tile.
            assertEquals(tile[1].toString(), tile[2], !main.adManager.isLoaded());
        }
        // Offline, the Instagram tile starts nothing and shows the no-internet toast.
        setNetwork(false);
        main.findViewById(R.id.insta).performClick();
        assertNull(started());
        assertEquals("No internet connection! Please connect internet connection", toast());
    }

    @Test
    public void linkOpensInTheLinkScreenWhichGoesBackAndSavesDownloads() {
        AllDownloaderMain main = start(AllDownloaderMain.class);
        ((EditText) main.findViewById(R.id.searchedit)).setText("https://example.com/page");
        main.findViewById(R.id.searchbutton).performClick();
        Intent intent = started();
        assertEquals("https://example.com/page", intent.getStringExtra("url"));

        UrlActivity link = start(UrlActivity.class, intent);
        ShadowWebView web = shadowOf((WebView) link.findViewById(R.id.web_view));
        assertEquals("https://example.com/page", web.getLastLoadedUrl());
        // With no content disposition, the saved file keeps the URL's name clip.mp4 and lands
        // under Download/DownloadAll.
        web.getDownloadListener().onDownloadStart("https://example.com/files/clip.mp4", "ua", null, "video/mp4", 10);
        assertTrue(lastDownload().matches("https://example.com/files/clip.mp4 -> .*/Download/DownloadAll/clip.mp4"));

        // Back steps through page history while there is any, and finishes the link screen only
        // when canGoBack is false.
        web.setCanGoBack(true);
        link.findViewById(R.id.web_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(link.isFinishing());
        web.setCanGoBack(false);
        link.findViewById(R.id.web_back).performClick();
        assertTrue(link.isFinishing());
    }

    @Test
    public void backOnHomeOpensTheExitScreen() {
        AllDownloaderMain main = start(AllDownloaderMain.class);
        main.onBackPressed();
        Intent exitIntent = started();
        assertEquals(Splash2Activity.class.getName(), exitIntent.getComponent().getClassName());

        Splash2Activity exit = start(Splash2Activity.class, exitIntent);
        GridView grid = exit.findViewById(R.id.more_apps);
        // The first cell is built straight from the adapter, so no grid layout is needed before
        // clicking Install.
        View cell = grid.getAdapter().getView(0, null, grid);
        cell.findViewById(R.id.tv_install).performClick();
        assertEquals("market://details?id=tvremote.hdvideodownloader", started().getDataString());
        // checkActivities(true) makes Robolectric throw when no activity resolves an intent, so
        // the second tap reaches the no-store toast.
        shadowOf(app()).checkActivities(true);
        cell.findViewById(R.id.tv_install).performClick();
        assertEquals("You don't have Google Play installed", toast());

        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(exit.isFinishing());
        // A fresh exit screen must also finish on the system back key, not only through its exit
        // button.
        Splash2Activity again = start(Splash2Activity.class);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
