package app.downloader.vimeo.models;

/**
 * One downloadable file of a video: its address, the video's title and the file's quality.
 */
public class DownloadItem {
    public String url;
    public String title;
    public String format;

    public DownloadItem(String url, String title, String format) {
        this.url = url;
        this.title = title;
        this.format = format;
    }

    /**
     * The formats list shows the quality.
     */
    @Override
    public String toString() {
        return format;
    }
}
