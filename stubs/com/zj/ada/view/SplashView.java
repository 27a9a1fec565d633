/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.view;

import android.app.Activity;
import android.widget.FrameLayout;

import com.zj.ada.core.bean.AdSlot;
import com.zj.ada.core.bean.ConfigBean;
import com.zj.ada.event.PausableTimer;
import com.zj.ada.model.AdResponse;
import com.zj.ada.model.BidResult;
import com.zj.ada.open.widget.StarsRotateView;
import com.zj.ada.open.widget.StarsShakeView;
import com.zj.ada.open.widget.StarsSkipView;
import com.zj.ada.open.widget.StarsSlideView;
import com.zj.ada.open.widget.redpack.StarsRedPacketRainView;
import com.zj.ada.open.widget.video.StarsVideoView;

/** The container of a Stars splash creative, with its skip, shake, rotate and slide controls. */
public class SplashView extends FrameLayout {
    public final Activity activity;
    public final AdSlot adSlot;
    public final String bidInfo;
    public final AdResponse adResponse;
    public final BidResult bidResult;
    public final ShowCallback showCallback;
    public boolean rendered;
    public boolean paused;
    public boolean pendingClose;
    public boolean deeplinkOpening;
    public PausableTimer timer;
    public StarsVideoView videoView;
    public StarsSkipView skipView;
    public StarsShakeView shakeView;
    public StarsRotateView rotateView;
    public StarsSlideView slideView;
    public StarsRedPacketRainView redPacketRainView;
    public StarsVideoView player;

    public interface ShowCallback {
        void onShow();
    }

    public SplashView(Activity activity, AdSlot adSlot, String bidInfo, AdResponse adResponse,
                      ConfigBean.SlotConfigBean slotConfig, BidResult bidResult, ShowCallback showCallback) {
        super(activity);
        this.activity = activity;
        this.adSlot = adSlot;
        this.bidInfo = bidInfo;
        this.adResponse = adResponse;
        this.bidResult = bidResult;
        this.showCallback = showCallback;
    }

    public void close(boolean skipped, boolean jumpToMain) {
        destroy();
    }

    public void destroy() {
        removeAllViews();
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
