/*
 * Handles clicks on a reward activity's action button, either starting the install of the
 * downloaded file or switching the download state.
 */
package com.zj.ads;

import android.view.View;

import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.download.DownloadTask;
import com.zj.ada.event.DeepLinkEvents;
import com.zj.ada.open.widget.ad.reward.RewardActivity;

import java.io.File;

public class InstallClickListener implements View.OnClickListener {

	public final RewardActivity activity;

	public InstallClickListener(RewardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		RewardActivity activity = this.activity;
		// The branch is chosen by whether the button's current text equals this literal; any other
		// text calls setDownloadState(0, true).
		if ("安装".equals(activity.actionButton.getText().toString())) {
			try {
				activity.installed = false;
				activity.setDownloadState(0, false);
				// The DownloadTask is created once and then reused, with InstallCompleteListener
				// receiving its install callback.
				if (activity.downloadTask == null) {
					activity.downloadTask = new DownloadTask(activity);
					activity.downloadTask.setCallback(new InstallCompleteListener(activity));
				}
				activity.startActivityForResult(AdUtils2.getInstallIntent(new File(activity.downloadInfo.filePath), activity), 10001);
				TrackEvent event = new TrackEvent(activity.adSlotId, activity.adId, activity.adLabel);
				event.action = "a0";
				StatisticsImpl.Holder.INSTANCE.track("download_go_to_install", event);
				// Install trackers are reported only when the response has ads and the first ad's
				// list is non-empty.
				if (AdUtils2.hasAds(activity.adResponse)) {
					if (AdUtils2.isNotEmpty(activity.adResponse.ads.get(0).tracking.installTrackers)) {
						DeepLinkEvents.report("INSTALL", activity.trackingParams, activity.adResponse.ads.get(0).tracking.installTrackers);
					}
				}
			} catch (Throwable e) {
				LogUtil2.logError(e);
			}
		} else {
			activity.setDownloadState(0, true);
		}
	}
}
