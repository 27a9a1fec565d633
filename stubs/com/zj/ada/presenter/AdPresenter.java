/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.presenter;

import android.content.Context;

import com.zj.ada.event.CountDownTimer;
import com.zj.ada.model.AdResponse;
import com.zj.ada.open.widget.StarsShakeHintView;
import com.zj.ada.open.widget.video.StarsVideoView;
import com.zj.ads.PresenterHost;

import java.util.Map;

/** Drives one Stars ad screen: its video, shake hint and countdown, and its deep link state. */
public class AdPresenter {
    public Context context;
    public AdResponse adResponse;
    public long placementId;
    public long adId;
    public String adLabel;
    public Map<String, String> trackingParams;
    public StarsVideoView videoView;
    public StarsShakeHintView shakeHintView;
    public CountDownTimer countDownTimer;
    public boolean deeplinkPending;
    public boolean paused;
    public Object pendingTask;

    /** The host side of a presenter: the fragment reaches the presenter through it. */
    public static class PresenterCallback implements PresenterHost {
        public final AdPresenter adPresenter;

        public PresenterCallback(AdPresenter adPresenter) {
            this.adPresenter = adPresenter;
        }
    }

    public static void setPaused(AdPresenter presenter, boolean paused) {
        presenter.paused = paused;
    }

    public static void setDeeplinkPending(AdPresenter presenter, boolean pending) {
        presenter.deeplinkPending = pending;
    }

    public void destroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (videoView != null) {
            videoView.pause(true);
        }
    }
}
