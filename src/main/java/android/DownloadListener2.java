package android;

/** The name the code uses for TaskStateListener, the task callbacks that android.DownloadManager posts. */
public interface DownloadListener2 extends TaskStateListener {
}
