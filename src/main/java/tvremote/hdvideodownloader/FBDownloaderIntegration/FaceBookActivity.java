/*
 * Browses the mobile Facebook site in a WebView and offers tapped videos for download. After every
 * resource load it injects the script from InstaDownloadActivity.videoScript. That script calls
 * processVideo through the FBDownloader bridge, which stores the url and title and shows a
 * Download/Cancel dialog on the UI thread. downloadVideo queues a file into DownloadAll. Link
 * loading is decided by InstaDownloadActivity.openOffSite with "facebook.com" as its domain
 * argument. A new interstitial is loaded on every resume and shown on the final back press.
 */
package tvremote.hdvideodownloader.FBDownloaderIntegration;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import app.ui.facebook.BackClickListener;
import app.ui.facebook.DialogCancelListener;
import app.ui.facebook.DialogConfirmListener;
import app.ui.facebook.InterstitialAdStub;
import tvremote.hdvideodownloader.InstaDownloadActivity;
import tvremote.hdvideodownloader.R;
import tvremote.hdvideodownloader.URlIntegration.UrlActivity;

// Shows Facebook's mobile site; a tapped video is offered for download into DownloadAll
public class FaceBookActivity extends AppCompatActivity {

    public WebView webView;
    public InterstitialAd interstitialAd;
    /**
     * These hold the last video the page reported; they start empty and each tap overwrites them.
     */
    public String videoUrl = "", videoTitle = "";

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        findViewById(R.id.web_back).setOnClickListener(new BackClickListener(this));

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge name must match the name given to videoScript below, because the injected
        // script calls this object by it.
        webView.addJavascriptInterface(this, "FBDownloader");
        webView.setWebViewClient(new FaceBookWebViewClient());
        webView.loadUrl("https://m.facebook.com");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad object replaces the previous one on each resume, so the back press checks the
        // latest load.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        interstitialAd.setAdListener(new InterstitialAdStub(this));
        interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // The ad shows only if it has already loaded; the activity finishes right after either
            // way.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
            super.onBackPressed();
        }
    }

    // Called from the page's script when a video is tapped
    @JavascriptInterface
    public void processVideo(String videoUrl, String videoTitle) {
        // Script bridge calls arrive on a WebView background thread, so the dialog is handed to
        // runOnUiThread.
        this.videoUrl = videoUrl;
        this.videoTitle = videoTitle;
        runOnUiThread(this::showChoiceDialog);
    }

    public void showChoiceDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Download this video?")
                .setPositiveButton("Download", new DialogConfirmListener(this))
                .setNegativeButton("Cancel", new DialogCancelListener(this))
                .show();
    }

    public void downloadVideo(String url, String title) {
        try {
            // The title is used as is after the "fb" prefix; saveToDownloadAll replaces any slash
            // with an underscore.
            String fileName = "fb" + title + ".mp4";
            UrlActivity.saveToDownloadAll(this, url, fileName);
            Toast.makeText(this, "Download Started", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Download Failed", Toast.LENGTH_SHORT).show();
        }
    }

    class FaceBookWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return InstaDownloadActivity.openOffSite(FaceBookActivity.this, url, "facebook.com");
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // The script is injected after every resource load, so videos added as the page grows
            // are also hooked; it may run many times per page.
            webView.loadUrl(InstaDownloadActivity.videoScript("FBDownloader"));
        }
    }
}
