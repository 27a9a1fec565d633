/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATShowConfig;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /** No ad fills: the listener hears onNativeAdLoadFail. */
    public void makeAdRequest() {
        if (listener != null) {
            ATSDK.post(() -> listener.onNativeAdLoadFail(ATSDK.noFill(placementId)));
        }
    }

    public void entryAdScenario(String scenarioId) {
    }

    /** The loaded ad, or null: the stand-in never holds one. */
    public NativeAd getNativeAd(ATShowConfig showConfig) {
        return null;
    }
}
