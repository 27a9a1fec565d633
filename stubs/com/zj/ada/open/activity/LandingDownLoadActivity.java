/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.open.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** The Stars SDK's landing page of an app download, with its download buttons. */
public class LandingDownLoadActivity extends Activity {
    public DownloadButton downloadButton;
    public DownloadButton bottomDownloadButton;
    public DownloadButton floatDownloadButton;
    public View actionIcon;
    public View bottomActionIcon;

    /** A button that shows the download progress. */
    public static class DownloadButton extends TextView {
        private int progress;

        public DownloadButton(Context context) {
            super(context);
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
