/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * No creative is ever delivered to it, so it renders nothing.
 */
package com.zj.ada.view;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.zj.ada.core.bean.AdSlot;
import com.zj.ada.core.bean.ConfigBean;
import com.zj.ada.event.CountDownTimer;
import com.zj.ada.model.AdResponse;
import com.zj.ada.model.BiddingInfo;
import com.zj.ada.open.widget.StarsShakeHintView;
import com.zj.ada.core.StarsCoreSdk;

/** The container of a Stars banner creative. */
public class BannerAdView extends FrameLayout {
    public final AdResponse adResponse;
    public final AdSlot adSlot;
    public final String bidToken;
    public final long slotId;
    public final String requestId;
    public final Context context;
    public final Callback callback;
    public boolean paused;
    public boolean renderSuccess;
    public boolean deepLinkClicked;
    public CountDownTimer countDownTimer;
    public StarsShakeHintView shakeHintView;

    public interface Callback {
        void onShow(Activity activity);

        void onClose();
    }

    public BannerAdView(AdResponse adResponse, AdSlot adSlot, ConfigBean.SlotConfigBean slotConfig, String bidToken,
                        BiddingInfo biddingInfo, Callback callback) {
        super(StarsCoreSdk.Holder.INSTANCE.context);
        this.context = StarsCoreSdk.Holder.INSTANCE.context;
        this.adResponse = adResponse;
        this.adSlot = adSlot;
        this.bidToken = bidToken;
        this.slotId = adSlot != null ? adSlot.slotId : 0L;
        this.requestId = adSlot != null ? adSlot.requestId : null;
        this.callback = callback;
    }

    /** Lays out the creative; the stand-in has none, so nothing is rendered. */
    public void render(AdSlot adSlot, AdResponse adResponse, BiddingInfo biddingInfo) {
        renderSuccess = false;
    }

    public void destroy() {
        removeAllViews();
    }
}
