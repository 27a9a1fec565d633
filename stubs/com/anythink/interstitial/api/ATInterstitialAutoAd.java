/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.interstitial.api;

import android.app.Activity;

import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;

public final class ATInterstitialAutoAd {
    private ATInterstitialAutoAd() {
    }

    /** Shows the placement's cached ad; the stand-in never holds one, so nothing is shown. */
    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener, ATAdRevenueListener revenueListener) {
    }
}
