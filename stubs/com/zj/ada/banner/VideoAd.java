/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * Its ad server can't be reached, so every load ends in the listener's load failure.
 */
package com.zj.ada.banner;

import android.app.Activity;

import com.zj.ada.core.bean.AdSlot;
import com.zj.ada.open.api.StarsAdManage;
import com.zj.ada.open.api.interstitial.StarsInterstitialAd;
import com.zj.ads.ResultInfo;

/** A Stars interstitial video; the request fails at the ad server. */
public class VideoAd implements StarsInterstitialAd {
    public int cacheState;
    public com.zj.ada.model.AdResponse adResponse;
    public boolean isReady;
    public StarsInterstitialAd.InterstitialAdListener interstitialListener;

    public VideoAd(AdSlot adSlot, Activity activity, StarsAdManage.StarsInterstitialListener listener) {
        if (listener != null) {
            activity.runOnUiThread(() -> listener.onInterstitialLoadFail(new ResultInfo("40002", "ad server unavailable")));
        }
    }

    @Override
    public int getPrice() {
        return 0;
    }

    @Override
    public void show(Activity activity) {
    }

    public void show() {
    }

    public void close() {
    }

    @Override
    public void destroy() {
    }

    public void reportBiddingSuccess(String price) {
    }

    public void reportBiddingFailed(String reason, String winPrice) {
    }
}
