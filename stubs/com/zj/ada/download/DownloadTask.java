/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.download;

import android.content.Context;

/** The Stars SDK's app download of an ad; the stand-in never starts one. */
public class DownloadTask {
    public final Context context;
    private DownloadCallback callback;

    public interface DownloadCallback {
        void onInstalled();
    }

    /** Where a finished download lies. */
    public static class DownloadInfo {
        public String filePath;
    }

    public DownloadTask(Context context) {
        this.context = context;
    }

    public void setCallback(DownloadCallback callback) {
        this.callback = callback;
    }
}
