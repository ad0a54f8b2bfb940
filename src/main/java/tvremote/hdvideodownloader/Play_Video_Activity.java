/*
 * Plays one video in an EasyVideoPlayer, taking its address from the "video" intent extra. The
 * player starts on its own and loops; it is paused in onPause and onStop and stopped and released
 * in onDestroy. Of the player callbacks only onError does anything: it shows a toast and releases
 * the player.
 */
package tvremote.hdvideodownloader;

import androidx.appcompat.app.AppCompatActivity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;

// Plays the video whose uri is passed in the intent
public class Play_Video_Activity extends AppCompatActivity implements EasyVideoCallback {

    public Bundle extras;

    public EasyVideoPlayer player = null;
    public String themeColor = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.play_video_now);


        extras = getIntent().getExtras();


        // reading the video details from the intent
        extras.getParcelableArrayList("save_total_list");
        // Uri.parse needs a non-null string, so the intent must carry the "video" extra.
        String url = getIntent().getStringExtra("video");
        Uri uri = Uri.parse(url);

        // initializing the player from the layout
        player = findViewById(R.id.easy_player);
        // Applied only when themeColor is set, and then it must hold a decimal integer string or
        // parseInt throws NumberFormatException.
        if (themeColor != null) player.setThemeColor(Integer.parseInt(String.valueOf(Integer.parseInt(themeColor))));

        player.setCallback(this);
        player.setSource(uri);
        // With autoplay on, playback starts once the source is prepared, and loop restarts it when
        // it reaches the end.
        player.setAutoPlay(true);
        player.setLoop(true);

    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        Toast.makeText(this, "Sorry! Player can't play this video", Toast.LENGTH_SHORT).show();
        // The player field stays set after this release, so onDestroy still calls stop and release
        // on it.
        player.release();
    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {

    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {

    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {

    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {

    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();

            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();


        if (player != null) {
            player.pause();
        }


    }

}
