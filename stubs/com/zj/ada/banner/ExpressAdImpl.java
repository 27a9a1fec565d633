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
import com.zj.ada.open.api.nativeexpress.StarsNativeExpressAd;
import com.zj.ads.ResultInfo;

/** A Stars express native ad; the request fails at the ad server. */
public class ExpressAdImpl implements StarsNativeExpressAd {
    public boolean isLoaded;
    public StarsNativeExpressAd.NativeExpressAdListener adListener;

    public ExpressAdImpl(AdSlot adSlot, Activity activity, int width, StarsAdManage.StarsNativeExpressListener listener) {
        if (listener != null) {
            activity.runOnUiThread(() -> listener.onNativeExpressLoadFail(new ResultInfo("24002", "ad server unavailable")));
        }
    }

    public int ecpm() {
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

    @Override
    public void render() {
    }

    public void render(ViewGroup container) {
    }

    @Override
    public void destroy() {
    }

    public void sendWinNotification(String price) {
    }

    public void sendLossNotification(String winPrice, String reason) {
    }
}
