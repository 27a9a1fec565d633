/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.open.widget.ad.reward;

import android.app.Activity;
import android.widget.TextView;

import com.zj.ada.download.DownloadTask;
import com.zj.ada.model.AdResponse;

import java.util.Map;

/** The Stars rewarded ad screen, with its app download button. */
public class RewardActivity extends Activity {
    public final String logTag = "RewardActivity";
    public TextView actionButton;
    public boolean installed;
    public DownloadTask downloadTask;
    public DownloadTask.DownloadInfo downloadInfo;
    public long adSlotId;
    public long adId;
    public String adLabel;
    public AdResponse adResponse;
    public Map<String, String> trackingParams;

    public static void markInstalled(RewardActivity activity, boolean installed) {
        activity.installed = installed;
    }

    /** Shows the download state on the action button. */
    public void setDownloadState(int state, boolean paused) {
    }
}
