package android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.DownloadListener;

/**
 * Keeps a strong reference to the activity for as long as the listener lives.
 */
public final class ActivityDownloadListener implements DownloadListener {
    public final Activity activity;

    public ActivityDownloadListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Hands the download to whatever app on the device opens the address (the browser).
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
