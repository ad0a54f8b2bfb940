package tvremote.hdvideodownloader.SplashExitFortvremote;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.splash.SplashCallback;
import app.ui.splash.SplashNavigationRunnable;
import app.ui.store.ImageListAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import tvremote.hdvideodownloader.AllDownloaderMain;
import tvremote.hdvideodownloader.R;

// The launcher: shows the more-apps list, then opens the home screen, through the full screen ad
// when one loads, else after a delay
public class SplashScreen extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    // Cleared once the ad path has opened the home screen
    public boolean canNavigate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ListView moreApps = findViewById(R.id.more_apps);
        moreApps.setAdapter(new ImageListAdapter(this, stringList(R.array.more_apps_links),
                stringList(R.array.more_apps_icons), stringList(R.array.more_apps_names)));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new SplashCallback(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        new Handler().postDelayed(new SplashNavigationRunnable(this), 5000);
    }

    public ArrayList<String> stringList(int arrayId) {
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(arrayId)));
    }

    // Opens the home screen before the ad shows; the ad's close then finishes the splash
    public static void beforeInterstitialShown(SplashScreen screen) {
        screen.startActivity(new Intent(screen, AllDownloaderMain.class));
    }

    public static void openMainAndFinish(SplashScreen screen) {
        beforeInterstitialShown(screen);
        screen.finish();
    }
}
