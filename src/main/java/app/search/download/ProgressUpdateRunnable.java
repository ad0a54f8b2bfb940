package app.search.download;

/**
 * Runnable for updating the download progress dialog on the UI thread.
 * Posted by the DownloadProgressPoller background thread.
 */
public class ProgressUpdateRunnable implements Runnable {

    public final DownloadProgressPoller poller;
    public final int progress;

    public ProgressUpdateRunnable(DownloadProgressPoller poller, int progress) {
        this.poller = poller;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Runs on the UI thread because the dialog is a view; the progress value is the percentage
        // fixed at posting time.
        poller.activity.progressDialog.setProgress(progress);
    }
}
