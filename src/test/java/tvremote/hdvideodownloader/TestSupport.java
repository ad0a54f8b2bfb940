package tvremote.hdvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// The one helper the tests share: start screens, read what they started and toasted
public final class TestSupport {
    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main looper, delayed tasks included up to now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that other threads hand back. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Lays a view out at phone size, so that lists and grids make their rows. */
    public static void layout(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** The screen that the app started last, or null. */
    public static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Where the app's last DownloadManager request saves, and what it fetches. */
    public static String lastDownload() {
        android.database.Cursor rows = ((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query());
        String last = null;
        while (rows.moveToNext()) {
            last = rows.getString(rows.getColumnIndex(DownloadManager.COLUMN_URI)) + " -> "
                    + android.net.Uri.parse(rows.getString(rows.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath();
        }
        return last;
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** External storage as on a phone, holding the public folders; FileProvider forgets the last test's roots. */
    public static void phoneStorage() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
    }

    public static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? cm.getActiveNetworkInfo() : null);
    }
}
