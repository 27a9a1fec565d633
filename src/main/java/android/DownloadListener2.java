package android;

/**
 * Callbacks of the file downloader (android.DownloadManager), posted on the main thread.
 */
public interface DownloadListener2 {
    void onStarted(DownloadTask task);

    void onCancelled(DownloadTask task);

    void onPaused(DownloadTask task);

    void onProgress(DownloadTask task, int progress);

    void onCompleted(DownloadTask task);

    void onFailed(DownloadTask task, String message);
}
