/*
 * Turns a JavaScript-enabled WebView showing Instagram into a video picker. On every loaded
 * resource it injects a script that tags inline video elements, so tapping one calls processVideo
 * through the bridge named InstaDownloader. processVideo stores the video's URL and id and opens a
 * choice dialog whose buttons are handled by listener classes, and downloadVideo hands the stored
 * URL to the system DownloadManager. onCreate checks storage and network-state permissions, sets
 * up the toolbar and drawer, shows a spinner and opens the Instagram home page. Each onResume
 * builds and loads a com.facebook.ads interstitial, which back shows when leaving.
 */
package tvremote.hdvideodownloader;

import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import app.downloads.CancelDialogListener;
import app.downloads.DismissOnClickListener;
import app.downloads.InstaInterstitialAdListener;
import app.downloads.PermissionDialogListener;
import app.downloads.PlayerDialogListener;

import java.io.File;

public class InstaDownloadActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public Toolbar toolbar;
    public ProgressDialog pDialog;
    public WebView webView;
    public InterstitialAd interstitialAd;
    /**
     * Starts at 0, which makes onCreate run its first storage permission check.
     */
    public int status = 0;
    /**
     * Both are set together by processVideo from the tapped element's src and videoID. They stay
     * empty until a video is tapped, and downloadVideo reads them.
     */
    public String videoUrl = "", videoTitle = "";
    /**
     * Holds the result of checkStoragePermission as last taken in onCreate; below API 23 both
     * check methods also set it to true themselves.
     */
    public boolean permissionGranted = false;

    /** Internal method to handle going back */
    @Override
    public void onBackPressed() {
        // Close left side navigation drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Go back in the web view while it has history
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                // Show the interstitial ad if its ready
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    // The ad is shown, and then super.onBackPressed finishes this activity in the
                    // same call, so the ad opens as the screen closes.
                    interstitialAd.show();
                }
                //Cleanup the old activity
                super.onBackPressed();
            }
        }
    }

    /** Called when the activity is first created. */
    @SuppressLint({"SetJavaScriptEnabled", "WrongConstant"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insta_download_activity);

        if (status == 0) {
            // checkStoragePermission starts a request when the permission is missing, so the toast
            // appears while that request is still pending.
            permissionGranted = checkStoragePermission();

            if (permissionGranted) {
                // No video is tapped yet when the screen opens
                if (!videoUrl.isEmpty()) {
                    downloadVideo();
                }
            } else {
                showToast("Please accept Media, Photo permission to download video to your Phone");
            }

        }

        // Init the toolbars
        this.toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(this.toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle puts the drawer icon on the toolbar and opens or closes the drawer when it is
        // tapped; the two strings are its accessibility descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, this.toolbar, R.string.a_drawer_open, R.string.a_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sync the toggle icon with the drawer state
        toggle.syncState();

        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);

        // Each check that finds its permission missing starts its own request with code 1.
        permissionGranted = checkStoragePermission();
        checkNetworkPermission();


        DownloadManager downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        pDialog = new ProgressDialog(this);
        this.webView = (WebView) findViewById(R.id.webView1);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.webView.getSettings().setDisplayZoomControls(true);
        this.webView.getSettings().setUseWideViewPort(true);
        // Page scripts can call this activity's @JavascriptInterface methods, here processVideo,
        // through the name InstaDownloader. videoScript is given the same name in onLoadResource.
        this.webView.addJavascriptInterface(this, "InstaDownloader");
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // An indeterminate spinner that onPageFinished dismisses; because it is cancelable, back
        // also closes it.
        this.pDialog = ProgressDialog.show(this, "", "Loading, Please wait...", true);
        this.pDialog.show();
        this.pDialog.setCancelable(true);
        this.webView.setWebViewClient(new InstaWebViewClient());
        // Accepting and syncing cookies lets the WebView keep the session that is set when the
        // user logs in.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieSyncManager.getInstance().startSync();
        // Loading starts only after the client and the bridge are in place, so the resources of
        // the first page already trigger the script injection.
        this.webView.loadUrl("https://www.instagram.com");
    }

    @Override
    // Menu for actionbar
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Change the color of the settings icon
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate gives this icon its own drawable state, so the tint does not carry over
                // to other uses of the same resource.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return true;
    }

    @Override
    // Actionbar item was selected, use a switch statement to determine which one.
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_settings :
                // A false result means a permission request was just started, so the click is
                // consumed without loading anything.
                if (!checkNetworkPermission()) {
                    return true;
                } else {
                    // Check if the device is connected
                    if (((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                        this.pDialog.setMessage("Loading AppHome Page, please wait...");
                        this.pDialog.setCancelable(true);
                        this.pDialog.show();
                        this.webView.loadUrl("https://www.instagram.com");
                        return true;
                    } else {
                        // After the toast, control falls out of the switch to the superclass
                        // handler, as it does for every other item.
                        showToast("Sorry, Your are not connected to network.");
                    }
                }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Create the interstitial ad
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        this.interstitialAd.setAdListener(new InstaInterstitialAdListener(this));

        // Load the ad
        this.interstitialAd.loadAd();
    }

    @Override
    // Navigation menu item was selected, checked by its id.
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The ids are tested in separate ifs. An item has one id, so at most one branch runs, and
        // the drawer is closed afterwards in every case, even after finish.
        if (id == R.id.home_h_click) {
            finish();

        }

        if (id == R.id.home_d_click) {
            try {
                // Opens VideoFolder from the application context; any failure to start it is only
                // logged.
                startActivity(new Intent(getApplicationContext(), VideoFolder.class));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (id == R.id.home_hart_click) {
            try {

                AlertDialog.Builder d = new AlertDialog.Builder(this);
                d.setTitle("How to Download?");
                d.setMessage("1. First login your Instagram account and than click on your desired videos that you want to download. \n\n" +
                        "2. When you click on video a dialog is open with download and watch button\n\n" +
                        "3. Now click on download button and downloading is start in background\n\n" +
                        "4. Click Downloaded Videos buttion from navigation drawer to find your downloaded videos ! Thats it.\n\n" +
                        "5. Enjoy this App");

                d.setPositiveButton("Ok", new DismissOnClickListener(this));
                AlertDialog alrtDlg = d.create();
                alrtDlg.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    // Result of a permission request
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);

        // The result is empty when the request was cancelled
        if (grantResults.length > 0) {
            int storage = grantResults[0];
        }
    }

    /**
     * Called from page JavaScript with the src and videoID that the injected script read from the
     * element's data-store JSON. videoTitle therefore holds the video id, which downloadVideo puts
     * into the file name.
     */
    @JavascriptInterface
    public void processVideo(String videoUrl, String videoTitle) {

        this.videoUrl = videoUrl;
        this.videoTitle = videoTitle;
        showChoiceDialog();
    }

    public void showChoiceDialog() {
        // Any exception while building or showing the dialog is caught and only logged, so it does
        // not propagate back to the JavaScript caller.
        try {

            AlertDialog.Builder d = new AlertDialog.Builder(this);
            d.setMessage("Select your choice for this video?");

            // Download the video if the user accepts
            d.setPositiveButton("DOWNLOAD", new PermissionDialogListener(this));

            // Play the video if the user denies
            d.setNegativeButton("WATCH", new PlayerDialogListener(this));

            // Ignore the video
            d.setNeutralButton("IGNORE", new CancelDialogListener(this));

            AlertDialog alrtDlg = d.create();

            alrtDlg.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void openInstagramApp() {
        try {
            // getLaunchIntentForPackage returns null when that package has no launch activity; any
            // exception from starting the activity is only logged.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    public void downloadVideo() {
        try{
            // Only this folder's name is used below: the file is placed under that name inside the
            // public Downloads directory.
            File video = new File("/All_HD_Video_Downloader");
            if (!video.exists()) {
                video.mkdirs();
            }
            Uri downloadUri = Uri.parse(this.videoUrl);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.setTitle("insta"+videoTitle+".mp4");
            // Slashes and backslashes become underscores so that the id cannot add path levels; an
            // id of a/b gives the file instaa_b.mp4. The request title keeps the raw id.
            String fileName = ("insta"+videoTitle+".mp4").replace('/', '_').replace('\\', '_');
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, video.getName() + "/" + fileName);
            // The system shows a notification while the download runs and keeps it after
            // completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            getApplicationContext();
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue only queues the transfer with the system service, so the toast reports that
            // the download was queued, not that it finished.
            manager.enqueue(request);
            Toast.makeText(this,"Download Started", Toast.LENGTH_SHORT).show();
            Log.e("DOWNLOAD URL ", downloadUri+"");
        }catch(Exception e) {
            // Failures land here and show a failure toast. One example is a URI that is not http
            // or https, which DownloadManager.Request rejects.
            e.printStackTrace();
            Toast.makeText(this,"Download Failed", Toast.LENGTH_SHORT).show();
        }

    }

    public boolean checkNetworkPermission() {

        // Permissions were automatically granted in lower sdks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.permissionGranted = true;
            return true;
        }

        // From API 23, a missing permission starts a request with code 1 and returns false; the
        // user's answer arrives later in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_NETWORK_STATE}, 1);
            return false;
        }
    }

    // Method to handle checking storage permission
    public boolean checkStoragePermission() {

        // Permissions were automatically granted in lower sdks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.permissionGranted = true;
            return true;
        }

        // Storage follows the same pattern: true when granted, otherwise a request with code 1 is
        // started and false is returned.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    public void showToast(String message) {
        // Uses the application context, so the toast is tied to the application rather than to
        // this activity.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    // Script that makes a tapped inline video call bridge.processVideo(src, id)
    public static String videoScript(String bridge) {
        // Builds a javascript: URL. Loading it defines PlayVideo and then scans every div with a
        // data-sigil attribute. For each one whose sigil contains inlineVideo, it deletes the
        // sigil so later injections skip it, parses the data-store JSON, and sets an onClick that
        // calls PlayVideo with src and videoID. The escaped quotes become double quotes around
        // each argument. PlayVideo passes both to the Java bridge and plays the element with that
        // id.
        return "javascript:" +
                "function PlayVideo(src,id){"
                + bridge + ".processVideo(src,id);"
                +      "var video=document.getElementById(id);"
                +      "video.play();"
                +  "}"
                +    "(function prepareVideo() { "
                +      "var el = document.querySelectorAll('div[data-sigil]');"
                +      "var ID;"
                +      "var SRC;"
                +      "for(var i=0;i<el.length; i++){"
                +          "var sigil = el[i].dataset.sigil;"
                +          "if(sigil.indexOf('inlineVideo') > -1){"
                +              "delete el[i].dataset.sigil;"
                +              "console.log(i);"
                +              "var jsonData = JSON.parse(el[i].dataset.store);"
                +              "ID=jsonData['videoID'];"
                +              "SRC=jsonData['src'];"
                +              "el[i].setAttribute('onClick','PlayVideo(\\\"'+jsonData['src']+'\\\",\\\"'+jsonData['videoID']+'\\\");');"
                +          "}"
                +      "}"
                + "})()";
    }

    // A link off the given site opens in the browser, so that only the site's own pages reach the bridge
    public static boolean openOffSite(Context context, String url, String site) {
        // Returns false, letting the WebView load the URL itself, for non-http schemes, for URLs
        // without a host, and for the site or any subdomain. The leading dot in the suffix test
        // stops a host that merely ends in the same letters from counting as the site. Any other
        // link is sent to an outside app through ACTION_VIEW, and true is returned even when
        // starting it fails, so the WebView keeps its page.
        String host = Uri.parse(url).getHost();
        if (!url.startsWith("http") || host == null || host.equals(site) || host.endsWith("." + site)) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    class InstaWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A true result cancels the WebView's own load for links that were sent outside.
            return openOffSite(InstaDownloadActivity.this, url, "instagram.com");
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // Runs for every resource the page loads, so videos added later, for example while
            // scrolling, also get tagged. The script removes data-sigil from each element it tags,
            // so the same element is not tagged twice.
            InstaDownloadActivity.this.webView.loadUrl(videoScript("InstaDownloader"));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Every finished page dismisses the spinner, whether it was shown by onCreate or by
            // the settings item.
            pDialog.dismiss();

            // A url starting with intent is handed to the installed Instagram app instead of being
            // shown.
            if (url.startsWith("intent")) {
                openInstagramApp();
                // Load Instagram's website after opening app
                InstaDownloadActivity.this.webView.loadUrl("https://www.instagram.com");
            }
        }
    }

}
