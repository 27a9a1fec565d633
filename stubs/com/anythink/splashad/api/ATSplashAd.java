/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /** No ad fills, so the splash ends at once: the listener hears onNoAdError. */
    public void loadAd() {
        ATSplashExListener target = listener;
        if (target != null) {
            ATSDK.post(() -> target.onNoAdError(ATSDK.noFill(placementId)));
        }
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        return Collections.emptyList();
    }

    public void entryAdScenario(String scenarioId) {
    }

    /** Nothing is cached, so nothing is shown. */
    public void show(Activity activity, ViewGroup container, Object skipView, ATShowConfig showConfig) {
    }
}
