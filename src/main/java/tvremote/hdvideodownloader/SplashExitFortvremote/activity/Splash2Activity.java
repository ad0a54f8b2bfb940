/*
 * Exit screen. It builds AppInfo entries from three resource arrays of names, icons and links that
 * are paired by index, and shows them in a grid. It also wires an Exit button that closes the app.
 */
package tvremote.hdvideodownloader.SplashExitFortvremote.activity;

import android.os.Bundle;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.model.store.AppInfo;
import app.ui.store.AppStoreGridAdapter;
import app.ui.store.ExitClickListener;
import tvremote.hdvideodownloader.R;

// The exit screen: the more-apps grid and an Exit button; back returns home
public class Splash2Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);

        String[] names = getResources().getStringArray(R.array.more_apps_names);
        String[] icons = getResources().getStringArray(R.array.more_apps_icons);
        String[] links = getResources().getStringArray(R.array.more_apps_links);
        ArrayList<AppInfo> apps = new ArrayList<>();
        // The loop is bounded by names only, so icons and links need at least as many entries, or
        // indexing past their end throws.
        for (int i = 0; i < names.length; i++) {
            apps.add(new AppInfo(icons[i], names[i], links[i]));
        }
        ((GridView) findViewById(R.id.more_apps)).setAdapter(new AppStoreGridAdapter(this, apps));
        // ExitClickListener calls finishAffinity, which finishes this activity and those below it
        // in the task.
        findViewById(R.id.btn_exit).setOnClickListener(new ExitClickListener(this));
    }
}
