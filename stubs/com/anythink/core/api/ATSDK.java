/*
 * Stand-in for the AnyThink ad SDK, which no registry serves. It holds only the members the app
 * calls; a request never fills: the listener given to it hears of no fill, and nothing is shown.
 */
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ATSDK {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile boolean initialized;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        initialized = context != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Delivers a request's outcome on the main thread after the call returns, as the SDK does. */
    public static void post(Runnable outcome) {
        MAIN.post(outcome);
    }

    public static AdError noFill(String placementId) {
        return new AdError(AdError.NO_FILL, "no fill for placement " + placementId);
    }
}
