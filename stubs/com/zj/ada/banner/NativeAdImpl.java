/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * Its ad server can't be reached, so every load ends in the listener's load failure.
 */
package com.zj.ada.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zj.ada.core.bean.AdSlot;
import com.zj.ada.open.api.StarsAdManage;
import com.zj.ada.open.api.nativeexpress.StarsNativeAd;
import com.zj.ads.ResultInfo;
import com.zj.ads.VideoPlayCallback;

import java.util.List;

/** A Stars native ad; the request fails at the ad server. */
public class NativeAdImpl implements StarsNativeAd {
    public String videoUrl;
    public VideoPlayCallback videoListener;
    public StarsNativeAd.NativeAdListener nativeAdListener;

    public NativeAdImpl(AdSlot adSlot, Activity activity, StarsAdManage.StarsNativeListener listener) {
        if (listener != null) {
            activity.runOnUiThread(() -> listener.onNativeLoadFail(new ResultInfo("25002", "ad server unavailable")));
        }
    }

    public int getBidPrice() {
        return 0;
    }

    @Override
    public int getPrice() {
        return 0;
    }

    @Override
    public View getView() {
        return null;
    }

    public void bindViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> dislikeViews) {
    }

    @Override
    public void destroy() {
    }
}
