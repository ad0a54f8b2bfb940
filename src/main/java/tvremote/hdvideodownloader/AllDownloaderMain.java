/*
 * Builds the home menu. onCreate loads a Google full-screen interstitial reported to
 * MainCountdownCallback, attaches click listeners to the search button and the site tiles, and
 * requests whichever storage permissions are missing. Each onResume builds and loads a fresh
 * com.facebook.ads interstitial and, while dialogShown is false, posts dialogRunnable to run 10 s
 * later. The public static helpers take the activity as an argument and act on its ads, dialog and
 * flag, so adManager must be set by onCreate before loadFullScreenAd runs, and interstitialAd is
 * null until the first onResume.
 */
package tvremote.hdvideodownloader;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;

import com.facebook.ads.InterstitialAd;

import app.downloads.DelayedStartRunnable;
import app.downloads.CreationClickListener;
import app.downloads.DismissDialogClickListener;
import app.downloads.MainAdListener;
import app.downloads.MainButtonClickListener;
import app.downloads.MainCountdownCallback;
import app.downloads.OpenDailyMotionClickListener;
import app.downloads.OpenFacebookClickListener;
import app.downloads.OpenInstagramClickListener;
import app.downloads.OpenVimeoClickListener;
import app.downloads.OpenWhatsappClickListener;
import app.url.listeners.OpenUrlClickListener;

import java.util.ArrayList;
import java.util.List;

import tvremote.hdvideodownloader.SplashExitFortvremote.activity.Splash2Activity;

public class AllDownloaderMain  extends AppCompatActivity {


    /**
     * Built during construction on the main thread, so runnables posted to it run there; onResume
     * uses it to delay dialogRunnable.
     */
    public Handler handler = new Handler();

    public InterstitialAd interstitialAd;

    public ImageView hw_download;

    /**
     * Created, given its listener and first loaded in onCreate; showFullScreenAd shows it only
     * once isLoaded is true, and loadFullScreenAd requests another ad on the same object.
     */
    public com.google.android.gms.ads.InterstitialAd adManager;

    public LinearLayout imgMyAlbum,imgDaily,imgFb,imgVimeo,imgWhatsapp,imgInsta;

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.home_menu);

        com.google.android.gms.ads.InterstitialAd manager = new com.google.android.gms.ads.InterstitialAd(AllDownloaderMain.this);
        manager.setAdUnitId(getString(R.string.interstitial_full_screen));
        // The listener is attached before loadAd so that the result of the first load reaches it.
        manager.setAdListener(new MainCountdownCallback(AllDownloaderMain.this));
        adManager = manager;

        adManager.loadAd(new AdRequest.Builder().build());

        imgMyAlbum=findViewById(R.id.myalbum);

        imgDaily=(LinearLayout) findViewById(R.id.img_daily);
        imgFb=(LinearLayout) findViewById(R.id.img_fb);
        imgVimeo=(LinearLayout) findViewById(R.id.img_vimeo);
        imgWhatsapp=(LinearLayout) findViewById(R.id.img_whatsapp);
        imgInsta=(LinearLayout) findViewById(R.id.insta);

        // The listener receives the EditText itself rather than its text, so it reads whatever is
        // typed at the moment the button is clicked.
        EditText et = findViewById(R.id.searchedit);
        ImageView btn=findViewById(R.id.searchbutton);
        btn.setOnClickListener(new OpenUrlClickListener(this, et));

        hw_download = (ImageView) findViewById(R.id.hwtodwnld);
        hw_download.setOnClickListener(new MainButtonClickListener(this));
        imgDaily.setOnClickListener(new OpenDailyMotionClickListener(this));
        imgVimeo.setOnClickListener(new OpenVimeoClickListener(this));
        imgFb.setOnClickListener(new OpenFacebookClickListener(this));
        imgWhatsapp.setOnClickListener(new OpenWhatsappClickListener(this));
        imgInsta.setOnClickListener(new OpenInstagramClickListener(this));
        imgMyAlbum.setOnClickListener(new CreationClickListener(this));

        // Both storage permissions are checked, and only those not yet granted go into one request
        // under code 100, so nothing is asked when both are already granted.
        int writeExternalStoragPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExternalStorage = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        if (writeExternalStoragPermission != PackageManager.PERMISSION_GRANTED || readExternalStorage != PackageManager.PERMISSION_GRANTED)
        {

            int perWriteExternalStorageCanRequestCode = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

            int perReadExternalStorageRequestCode = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);


            List<String> needRequestPermissionList = new ArrayList<String>();

            if (perWriteExternalStorageCanRequestCode != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (perReadExternalStorageRequestCode != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            String[] requestPermissions = null;

            if (!needRequestPermissionList.isEmpty()) {
                requestPermissions = needRequestPermissionList.toArray(new String[needRequestPermissionList.size()]);
            }

            if (requestPermissions != null && requestPermissions.length > 0) {
                ActivityCompat.requestPermissions(this, requestPermissions, 100);
            }

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // A new ad object replaces the previous one on every resume and starts loading at once; it
        // can be shown only after isAdLoaded turns true.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial1));
        interstitialAd.setAdListener(new MainAdListener(AllDownloaderMain.this));

        interstitialAd.loadAd();



        // The delay is 10000 ms; once dialogShown is true, later resumes no longer post the
        // runnable.
        if (!dialogShown) {
            handler.postDelayed(dialogRunnable, 10000);
        }
    }

    /**
     * Replaced by each showInfoDialog call; getInfoDialog returns the latest one, or null before
     * the first.
     */
    public Dialog infoDialog;
    public Runnable dialogRunnable = new DelayedStartRunnable(AllDownloaderMain.this);
    public boolean dialogShown = false;

    // Shows the Facebook interstitial once it has loaded
    public static void showInterstitialAd(AllDownloaderMain main) {
        InterstitialAd ad = main.interstitialAd;
        // The null check matters because interstitialAd stays null until the first onResume, and a
        // fresh ad reports not loaded until its load completes.
        if (ad != null && ad.isAdLoaded()) {
            main.interstitialAd.show();
        }
    }

    // Shows the full screen interstitial once it has loaded
    public static void showFullScreenAd(AllDownloaderMain main) {
        if (main.adManager != null && main.adManager.isLoaded()) {
            main.adManager.show();
        }
    }

    // Requests a new full screen interstitial
    public static void loadFullScreenAd(AllDownloaderMain main) {
        // There is no null check, so this relies on onCreate having set adManager.
        main.adManager.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns the value it was given, so a caller can store and test the flag in one expression.
     */
    public static boolean setDialogShown(AllDownloaderMain main, boolean dialogShown) {
        main.dialogShown = dialogShown;
        return dialogShown;
    }

    public static void showInfoDialogFrom(AllDownloaderMain main) {
        main.showInfoDialog();
    }

    public static Dialog getInfoDialog(AllDownloaderMain main) {
        return main.infoDialog;
    }

    public static InterstitialAd getInterstitialAd(AllDownloaderMain main) {
        return main.interstitialAd;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back press opens Splash2Activity instead of
        // finishing this activity.
        Intent b=new Intent(AllDownloaderMain.this, Splash2Activity.class);
        startActivity(b);
    }

    public boolean isNetworkConnected() {
        boolean isConnected = false;
        // The result is true only when an active network exists and reports itself connected; with
        // no active network it is false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected())
            isConnected = true;

        return isConnected;
    }

    public final void showInfoDialog() {
        // The translucent no-title theme and a transparent window background let the info_dialog
        // layout draw its own shape over the screen.
        infoDialog = new Dialog(AllDownloaderMain.this, android.R.style.Theme_Translucent_NoTitleBar);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(R.layout.info_dialog);
        // Not cancelable, so back presses and outside taps leave it open; the btn_yes listener is
        // the control given to handle it.
        infoDialog.setCancelable(false);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView yes = infoDialog.findViewById(R.id.btn_yes);
        yes.setOnClickListener(new DismissDialogClickListener(this));
        infoDialog.show();
    }

}
