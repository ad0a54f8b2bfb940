package tvremote.hdvideodownloader.URlIntegration;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.url.listeners.UrlBackClickListener;
import app.url.listeners.UrlDownloadListener;
import tvremote.hdvideodownloader.R;

// Loads a link in a WebView; a file the page offers for download is saved into DownloadAll
public class UrlActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        findViewById(R.id.web_back).setOnClickListener(new UrlBackClickListener(this));

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new UrlDownloadListener(this));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    // Back goes back in the page's history, else closes the screen
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // Saves url with DownloadManager into the public folder DownloadAll, which (from Android 10 on)
    // stands in the public Download folder; returns the download's id
    public static long saveToDownloadAll(Context context, String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "DownloadAll/" + fileName.replace('/', '_'));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
