/*
 * Receives the download task's installed callback for a reward activity, marking it installed,
 * tracking the success and firing the first ad's installed trackers.
 */
package com.zj.ads;

import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.download.DownloadTask;
import com.zj.ada.event.DeepLinkEvents;
import com.zj.ada.open.widget.ad.reward.RewardActivity;

public class InstallCompleteListener implements DownloadTask.DownloadCallback {
	public final RewardActivity activity;

	public InstallCompleteListener(RewardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInstalled() {
		RewardActivity.markInstalled(activity, true);
		TrackEvent event = new TrackEvent(activity.adSlotId, activity.adId, activity.adLabel);
		event.action = "a0";
		StatisticsImpl.Holder.INSTANCE.track("download_install_success", event);
		// Trackers fire only when the response has ads and the first ad's installed list is
		// non-empty.
		if (AdUtils2.hasAds(activity.adResponse)) {
			if (AdUtils2.isNotEmpty(activity.adResponse.ads.get(0).tracking.installedTrackers)) {
				DeepLinkEvents.report("INSTALLED", activity.trackingParams, activity.adResponse.ads.get(0).tracking.installedTrackers);
			}
		}
	}
}
