/*
 * Searches videos on a remote API and shows the hits in a vertical list, with an interstitial ad
 * and a menu link to the downloads screen. fetchVideos builds a Retrofit client for apiUrl and
 * enqueues searchVideos with the query, limit and fields. VideoListCallback receives the VideoFeed
 * on the main thread, stores its list in serverVideos, copies it through copyVideoList into
 * videoList and attaches a new SearchResultsAdapter. The progress bar is shown when a request
 * starts and hidden at the end of onResponse or in onFailure, and onCreate must have run first so
 * progressBar, recyclerView, limit and fields are set.
 */
package tvremote.hdvideodownloader.DailyMotionIntegration;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.media.MediaInterstitialAdListener;
import app.ui.media.SearchQueryListener;
import app.ui.adapters.SearchResultsAdapter;
import app.api.VideoApi;
import app.model.VideoFeed;
import app.model.VideoItem;

import androidx.core.content.ContextCompat;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

import tvremote.hdvideodownloader.R;

public class MainActivity extends AppCompatActivity {

    public SearchView searchView;
    /**
     * Comma-separated field names sent with each search, which onCreate sets to three names.
     */
    public String fields;
    // the address of the API; a run may point it elsewhere
    public String apiUrl = "https://api.dailymotion.com/";
    /**
     * Maximum number of results asked for per search, which onCreate sets to 100.
     */
    public int limit;
    public SearchResultsAdapter adapter;

    public ProgressBar progressBar;
    /**
     * serverVideos holds the list from the last response and videoList the copy the adapter shows.
     */
    public ArrayList<VideoItem> videoList;
    public ArrayList<VideoItem> serverVideos;
    public Toolbar toolbar;

    // setting the layout manager for recyclerview
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView recyclerView;

    /**
     * Recreated and loaded on every onResume, so each return to the activity asks for a fresh ad.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;


    // Fetches the results for the given search query from the server
    public void fetchVideos(String searchQuery, int limit, String fields) {

        progressBar.setVisibility(View.VISIBLE);

        // A new Retrofit instance and OkHttpClient are built for every search, with nothing kept
        // in a field.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(apiUrl);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        builder.client(clientBuilder.build());
        // The main-thread executor makes VideoListCallback run on the UI thread, which is why it
        // can touch views directly.
        builder.callbackExecutor(ContextCompat.getMainExecutor(this));

        /*  Calling the search query function from VideoApi */
        builder.build().create(VideoApi.class).searchVideos(searchQuery, limit, fields).enqueue(new VideoListCallback());

    }


    @Override
    public void onBackPressed() {
        com.facebook.ads.InterstitialAd interstitialAd = this.interstitialAd;
        // The ad is shown only once it has finished loading, and the back navigation happens
        // either way, right after show is called.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            this.interstitialAd.show();
        }
        super.onBackPressed();
    }


    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Progress bar shown while the server request is running
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // INVISIBLE keeps the bar's space in the layout, so showing it later does not shift the
        // list.
        progressBar.setVisibility(View.INVISIBLE);

        // being used for toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        limit = 100;
        fields = "thumbnail_360_url,url,title";

        serverVideos = new ArrayList<>();
        videoList = new ArrayList<>();

        // Initializing recycle view with help of recycler view name given in xml file
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onResume() {
        super.onResume();

        this.interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interstitial2));
        this.interstitialAd.setAdListener(new MediaInterstitialAdListener(this));
        this.interstitialAd.loadAd();
    }

    // Creating list for fetched data from server
    public ArrayList copyVideoList() {
        ArrayList v = new ArrayList<>();

        // an item that can't be copied is skipped after its toast
        int i = 0;
        while (i < serverVideos.size()) {
            try {
                // Only title, thumbnail and url are carried into each fresh VideoItem.
                VideoItem model = new VideoItem();
                model.title = serverVideos.get(i).title;
                model.thumbnail = serverVideos.get(i).thumbnail;
                model.url = serverVideos.get(i).url;
                v.add(model);
            } catch (Exception e) {
                Toast.makeText(this, "Sorry Server Down. Try again!!!", Toast.LENGTH_SHORT).show();
            }
            i++;
        }

        return v;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) searchItem.getActionView();
        // Text events of the search view go to SearchQueryListener, which receives this activity
        // and the menu item.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, searchItem));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_downloads) {
            // Returning true marks the downloads item as handled, and every other item falls
            // through to the superclass.
            startActivity(new Intent(this, Downloads.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Checks whether a network connection is available
    public boolean isNetworkAvailable() {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; no active network gives
        // false, and a network that is still connecting already counts as available.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    // Getting the video list from server
    class VideoListCallback implements Callback<VideoFeed> {

        @Override
        public void onResponse(Call<VideoFeed> call, Response<VideoFeed> response) {
            Log.d("MainActivity", "On Response: Server response" + response.raw().toString());

            // This video element contains list of fetched video list from server
            serverVideos = response.body().list;

            Log.e("vList", "vList" + serverVideos);

            videoList = copyVideoList();
            adapter = new SearchResultsAdapter(MainActivity.this, videoList);
            recyclerView.setAdapter(adapter);
            // A flag id=1 is written to the private "save" preferences each time a response gets
            // this far, and commit writes synchronously on the main thread.
            SharedPreferences.Editor editor = getSharedPreferences("save", MODE_PRIVATE).edit();
            editor.putInt("id", 1);
            editor.commit();

            // copyVideoList skips the items it can't copy, so videoList may be the shorter list.
            for (int i = 0; i < videoList.size(); i++)
                Log.d("MainActivity", "Mil gya Shukr: \n" + videoList.get(i).title + "\nTitle=" + videoList.get(i).thumbnail + "\n");

            progressBar.setVisibility(View.INVISIBLE);
        }

        public VideoListCallback() {
        }

        @Override
        public void onFailure(Call<VideoFeed> call, Throwable t) {
            // On a network or conversion failure the list keeps whatever adapter it had, and only
            // the bar is hidden.
            Toast.makeText(MainActivity.this, "Sorry Server Down. Try again!!!", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
