/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * Its ad server can't be reached, so every load ends in the listener's load failure.
 */
package com.zj.ada.banner;

import android.app.Activity;

import com.zj.ada.core.bean.AdSlot;
import com.zj.ada.open.api.StarsAdManage;

/** The SDK's ad manager: a banner load goes to BannerAdImpl. */
public class StarsAdManageImpl implements StarsAdManage {
    public static class Holder {
        public static final StarsAdManageImpl instance = new StarsAdManageImpl();
    }

    public void loadAd(AdSlot adSlot, Activity activity, StarsBannerListener listener) {
        new BannerAdImpl(adSlot, activity, listener);
    }
}
