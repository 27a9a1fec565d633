/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.download;

/** The progress of an app download. */
public class DownloadProgress {
    public interface ProgressListener {
        void onStatusChanged(String status);

        void onProgress(int progress);
    }
}
