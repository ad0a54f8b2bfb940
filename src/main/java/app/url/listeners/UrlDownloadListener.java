/*
 * WebView download callback for UrlActivity. It turns an offered download into a DownloadManager
 * request through UrlActivity.saveToDownloadAll.
 */
package app.url.listeners;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import tvremote.hdvideodownloader.URlIntegration.UrlActivity;

/**
 * Saves a file that the page offers for download into DownloadAll.
 */
public class UrlDownloadListener implements DownloadListener {

    public final UrlActivity activity;

    public UrlDownloadListener(UrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // guessFileName combines the Content-Disposition header, the url and the mime type, so the
        // saved file usually gets a fitting extension.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        UrlActivity.saveToDownloadAll(activity, url, fileName);
        // The toast confirms only that the request was queued; completion shows as the system
        // notification.
        Toast.makeText(activity, "Download Started", Toast.LENGTH_SHORT).show();
    }
}
