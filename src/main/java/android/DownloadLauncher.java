package android;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.util.HashSet;
import java.util.Set;

/**
 * Hands a file download (the app update package) to the system DownloadManager. A request carries
 * a throttle key: a second start with the same key in this process is ignored, so repeated taps
 * queue one download.
 */
public final class DownloadLauncher {
    private static final Set<String> STARTED = new HashSet<>();

    private DownloadLauncher() {
    }

    public static final class Request {
        public final String title;
        public final String url;
        public final String fileName;
        public final String throttleKey;
        public final String description;

        Request(String title, String url, String fileName, String throttleKey, String description) {
            this.title = title;
            this.url = url;
            this.fileName = fileName;
            this.throttleKey = throttleKey;
            this.description = description;
        }
    }

    public static Request createRequest(String title, String url, String fileName, String throttleKey,
            String description) {
        return new Request(title, url, fileName, throttleKey, description);
    }

    /** Returns the system download id, or -1 when the key was already started or nothing could be queued. */
    public static synchronized long start(Context context, Request request) {
        if (request.throttleKey != null && !STARTED.add(request.throttleKey)) {
            return -1;
        }
        android.app.DownloadManager manager =
                (android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return -1;
        }
        android.app.DownloadManager.Request r = new android.app.DownloadManager.Request(Uri.parse(request.url))
                .setTitle(request.title)
                .setDescription(request.description)
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, request.fileName);
        return manager.enqueue(r);
    }
}
