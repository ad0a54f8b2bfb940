package storage.media.catalog;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The saved videos: the files of a folder of external storage, and their duration text. The app
 * saves into its folders within the public Download folder, as DownloadManager asks from Android 10
 * on.
 */
public class MediaCatalog {

    /**
     * The paths of the files in the given folder of the public Download folder, sorted by name so that a
     * position names the same file in every list. A missing folder gives an empty list.
     */
    public static ArrayList<String> getFiles(String dir) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), dir).listFiles();
        if (files == null) {
            return paths;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile()) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    /**
     * Milliseconds as m:ss, or h:mm:ss from an hour on: 65000 gives "1:05".
     */
    public static String durationText(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
