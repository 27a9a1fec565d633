/*
 * Hosts an ad presenter's lifecycle: each Fragment callback reads the AdPresenter through the
 * callback field and forwards pause and resume to its video view, shake hint view and countdown
 * timer. It also tracks deep links. When the app stops while a deep link is pending, the start is
 * reported and the time is stored in BackgroundTimer, and on the next start the elapsed time is
 * reported as the deep-link end. A deep link that is still pending on resume is treated as a
 * failure. An activity result for request 2599 restores the video position.
 */
package com.zj.ads;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.zj.ada.banner.ShakeTask;
import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.event.BackgroundTimer;
import com.zj.ada.event.CountDownTimer;
import com.zj.ada.event.DeepLinkEvents;
import com.zj.ada.event.EventReporter;
import com.zj.ada.presenter.AdPresenter;
import com.zj.ada.presenter.AdPresenter.PresenterCallback;
import com.zj.ada.open.widget.StarsShakeHintView;
import com.zj.ada.open.widget.video.StarsVideoView;

public class AdFragment extends Fragment {
	/**
	 * Must be a PresenterCallback when set, because every lifecycle method casts it to reach
	 * adPresenter; while it is null, all overridden callbacks only call super.
	 */
	public PresenterHost callback;
	@Override
	public void onActivityResult(    int requestCode,     int resultCode,     Intent data ){
		super.onActivityResult(requestCode,resultCode,data);
		if (callback != null) {
			AdPresenter p = ((PresenterCallback) callback).adPresenter;
			// Only RESULT_OK for request 2599 is handled; the returned currentPosition (default 0)
			// is stored on the video view, and the player seeks there before playback restarts.
			if (requestCode == 2599
					&& resultCode == Activity.RESULT_OK) {
				if (null != data) {
					int currentPosition = data.getIntExtra ("currentPosition",0);
					StarsVideoView video = p.videoView;
					if (video != null) {
						video.currentPosition = currentPosition;
						MediaPlayer mediaPlayer = video.mediaPlayer;
						if (mediaPlayer != null) {
							mediaPlayer.seekTo (currentPosition);
						}
						p.videoView.start ();
					}
				}
			}
		}
	}
	@Override
	public void onCreate(    Bundle savedInstanceState ){
		super.onCreate(savedInstanceState);
	}
	@Override
	public void onDestroy(){
		super.onDestroy();
		if (callback != null) {
			AdPresenter p = ((PresenterCallback) callback).adPresenter;
			// With a pending shake task, finishing that task takes the place of destroying the
			// presenter here.
			if (p.pendingTask != null) {
				((ShakeTask.TaskCallback) p.pendingTask).shakeTask.finish ();
			} else {
				p.destroy ();
			}
		}
	}
	@Override
	public void onPause(){
		super.onPause();
		if (callback != null) {
			AdPresenter p = ((PresenterCallback) callback).adPresenter;
			// Each lifecycle handler catches Throwable and logs it, so a failure in the ad views
			// never escapes into the host's lifecycle.
			try {
				AdPresenter.setPaused (p, true);
				StarsVideoView vv = p.videoView;
				if (vv != null) {
					vv.pause (false);
				}
				StarsShakeHintView shv = p.shakeHintView;
				if (shv != null) {
					shv.pauseShake();
				}
				CountDownTimer mCountDownTimer = p.countDownTimer;
				if (mCountDownTimer != null) {
					mCountDownTimer.pause();
				}
			} catch (Throwable e) {
				LogUtil2.logError(e);
			}
		}
	}
	@Override
	public void onResume(){
		super.onResume();
		if (callback != null) {
			AdPresenter p = ((PresenterCallback) callback).adPresenter;
			try {
				// onStop clears this flag and counts the deep link as a success once the app goes
				// to the background; if it is still set on resume, the app never stopped, so the
				// deep link is reported as failed and the landing page is opened instead.
				if (p.deeplinkPending) {
					AdPresenter.setDeeplinkPending (p, false);
					EventReporter.Holder.INSTANCE.report("DEEPLINK_FAIL",p.adResponse,p.placementId,p.adId,p.adLabel);
					EventReporter.Holder.INSTANCE.openLandingPage(p.context,p.adResponse,null);
				}
				StarsVideoView vv = p.videoView;
				// Playback resumes only if the video view flagged that it needs it.
				if (vv != null && vv.needResume) {
					vv.resume ();
				}
				StarsShakeHintView shv = p.shakeHintView;
				if (shv != null) {
					shv.resumeShake();
				}
				CountDownTimer mCountDownTimer = p.countDownTimer;
				if (mCountDownTimer != null) {
					mCountDownTimer.resume();
				}
			} catch (Throwable e) {
				LogUtil2.logError(e);
			}
		}
	}
	@Override
	public void onStart(){
		super.onStart();
		if (callback != null) {
			AdPresenter p = ((PresenterCallback) callback).adPresenter;
			try {
				// A result of -1 means onStop recorded no background start; otherwise the time
				// spent away is reported as the deep-link end.
				long duration = BackgroundTimer.Holder.INSTANCE.takeDuration();
				if (duration != -1) {
					LogUtil2.getTagged().d ("dp background duration:" + duration);
					if (AdUtils2.hasAds (p.adResponse)) {
						// Trackers are read from the first ad only, and only when the response has
						// ads and that list is non-empty.
						if (AdUtils2.isNotEmpty (p.adResponse.ads.get (0).tracking.deeplinkEndTrackers)) {
							DeepLinkEvents.report ("DEEPLINK_END", p.trackingParams, p.adResponse.ads.get (0).tracking.deeplinkEndTrackers);
						}
					}
					StatisticsImpl.Holder.INSTANCE.track ("sdk_dp_reception", new TrackEvent ().setEventInfo (p.adId, p.adLabel, duration));
				} else {
					LogUtil2.getTagged().d ("no dp start");
				}
			} catch (Throwable e) {
				LogUtil2.logError(e);
			}
		}
	}
	@Override
	public void onStop(){
		super.onStop();
		if (callback != null) {
			AdPresenter p = ((PresenterCallback) callback).adPresenter;
			try {
				// Clearing the flag first keeps onResume from also reporting this deep link as a
				// failure.
				if (p.deeplinkPending) {
					AdPresenter.setDeeplinkPending (p, false);
					LogUtil2.getTagged().d ("deeplink background start");
					if (AdUtils2.hasAds (p.adResponse)) {
						if (AdUtils2.isNotEmpty (p.adResponse.ads.get (0).tracking.deeplinkStartTrackers)) {
							DeepLinkEvents.report ("DEEPLINK_START", p.trackingParams, p.adResponse.ads.get (0).tracking.deeplinkStartTrackers);
						}
					}
					// remember when the app went to the background for the deep link
					BackgroundTimer.Holder.INSTANCE.startTime = System.currentTimeMillis ();
					// Entry to the background is tracked with a duration of 0; onStart reports the
					// real duration when the app returns.
					StatisticsImpl.Holder.INSTANCE.track ("sdk_dp_background", new TrackEvent ().setEventInfo (p.adId, p.adLabel, 0));
					AdUtils2.logAdEvent (p.adId, "deeplink success", new Object[0]);
					EventReporter.Holder.INSTANCE.report("DEEPLINK_SUCCESS",p.adResponse,p.placementId,p.adId,p.adLabel);
				}
			} catch (Throwable e) {
				LogUtil2.logError(e);
			}
		}
	}
}
