/*
 * Shows the videos that MediaCatalog returns for "/DownloadAll" in a grid, or a no-video text when
 * it returns none. Only one of the grid and the text is visible. The back and item-click listeners
 * are attached in onCreate, and an interstitial ad is reloaded on every resume and shown on back
 * when ready.
 */
package tvremote.hdvideodownloader;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.downloads.BackToMainListener;
import app.downloads.EmptyAdListener;
import app.downloads.VideoItemClickListener;
import app.downloads.VideoListAdapter;

import storage.media.catalog.MediaCatalog;

public class MyCreationActivity extends AppCompatActivity {

    public ImageView fback;
    /**
     * Static, so the text view of the last created instance can be reached without a reference to
     * the activity.
     */
    public static TextView noVideoText;
    public GridView favouriteGrid;
    public VideoListAdapter adapter;

    @Override
    public void onBackPressed() {
        com.facebook.ads.InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
        super.onBackPressed();
    }

    public com.facebook.ads.InterstitialAd interstitialAd;

    @Override
    public void onResume() {
        super.onResume();
        this.interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        this.interstitialAd.setAdListener(new EmptyAdListener(this));
        this.interstitialAd.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_download);
        // Sets window flag 1024 with the same value as the mask, turning that one flag on and
        // leaving the others as they are.
        getWindow().setFlags(1024, 1024);


        noVideoText = findViewById(R.id.tvNoVideo);
        favouriteGrid = findViewById(R.id.lstfavouriteVideo);
        fback =  findViewById(R.id.fback);

        fback.setOnClickListener(new BackToMainListener(this));


        // getFiles is called twice, once for the count and again for the list the adapter shows.
        if (MediaCatalog.getFiles("/DownloadAll").size() > 0) {
            adapter = new VideoListAdapter(this, MediaCatalog.getFiles("/DownloadAll"));
            favouriteGrid.setAdapter(adapter);
            favouriteGrid.setVisibility(View.VISIBLE);
            noVideoText.setVisibility(View.GONE);
        } else {
            noVideoText.setVisibility(View.VISIBLE);
            favouriteGrid.setVisibility(View.GONE);
        }
        // The click listener is attached even when the grid is hidden.
        favouriteGrid.setOnItemClickListener(new VideoItemClickListener(this));
    }


}
