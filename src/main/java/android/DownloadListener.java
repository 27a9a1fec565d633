package android;

import com.video.utils.download.DownloadTask;

/**
 * Callbacks of the playlist downloader (com.video.utils.download.DownloadManager2), posted on the
 * main thread.
 */
public interface DownloadListener {
    void onQueued(DownloadTask task);

    void onStarted(DownloadTask task);

    void onProgress(DownloadTask task, int progress);

    void onCompleted(DownloadTask task);

    void onCancelled(DownloadTask task);

    void onError(DownloadTask task, String message);

    /** A task was deleted; the list should be read again. */
    default void onChanged() {
    }
}
