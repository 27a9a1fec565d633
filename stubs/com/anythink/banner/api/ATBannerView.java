/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATSDK;

/** An empty banner slot: it never holds a creative. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /** No ad fills: the listener hears onBannerFailed. */
    public void loadAd() {
        ATBannerListener target = listener;
        if (target != null) {
            ATSDK.post(() -> target.onBannerFailed(ATSDK.noFill(placementId)));
        }
    }

    public void destroy() {
        listener = null;
    }
}
