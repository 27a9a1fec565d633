/*
 * Mirrors download progress onto a landing activity's three download buttons and toggles its two
 * action icons by status text.
 */
package com.zj.ads;

import android.text.TextUtils;
import android.view.View;

import com.zj.ada.download.DownloadProgress;
import com.zj.ada.open.activity.LandingDownLoadActivity;

public class LandingDownloadListener implements DownloadProgress.ProgressListener {

	public final LandingDownLoadActivity activity;

	public LandingDownloadListener(LandingDownLoadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatusChanged(String status) {
		// Exceptions from the view updates are logged, so they do not propagate to whoever
		// delivers the status.
		try {
			LandingDownLoadActivity activity = this.activity;
			activity.downloadButton.setText(status);
			activity.bottomDownloadButton.setText(status);
			activity.floatDownloadButton.setText(status);
			// The icons show only for these two literal statuses; any other text, including null,
			// hides them.
			if (TextUtils.equals("继续",status) || TextUtils.equals("安装",status)) {
				activity.actionIcon.setVisibility(View.VISIBLE);
				activity.bottomActionIcon.setVisibility(View.VISIBLE);
			} else {
				activity.actionIcon.setVisibility(View.GONE);
				activity.bottomActionIcon.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			LogUtil2.logError(e);
		}
	}

	@Override
	public void onProgress(int progress) {
		try {
			// The same progress value is applied to all three buttons.
			activity.downloadButton.setProgress(progress);
			activity.bottomDownloadButton.setProgress(progress);
			activity.floatDownloadButton.setProgress(progress);
		} catch (Exception e) {
			LogUtil2.logError(e);
		}
	}
}
