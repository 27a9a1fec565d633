/*
 * Supplies a download listener for the com.tencent.smtt web view SDK whose callback ignores every
 * download start.
 */
package android;

import com.tencent.smtt.sdk.DownloadListener;

public final class DownloadListenerAdapter implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    }

}
