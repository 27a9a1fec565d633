/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /** No ad fills: the listener set at the time of the call hears onInterstitialAdLoadFail. */
    public void load() {
        ATInterstitialExListener target = listener;
        if (target != null) {
            ATSDK.post(() -> target.onInterstitialAdLoadFail(ATSDK.noFill(placementId)));
        }
    }
}
