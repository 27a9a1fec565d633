/*
 * Wraps one BannerAdHolder, created on demand behind an android.ir.du() gate, and forwards its
 * load and close callbacks to the caller's listener. showBanner builds the holder through ensureAd
 * and binds it to the container. destroy releases it and drops the reference, so the next show
 * starts from a new holder. requestBanner is showBanner with an app version code of 0.
 */
package com.video.ad;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.BannerAdHolder;
import android.widget.FrameLayout;
import android.yq7;
import android.zq7;

import com.video.app.utils.JniBridge;

public final class BannerAdLoader {
    /**
     * Caller-side callbacks, mirrored from BannerAdHolder's own listener.
     */
    public interface BannerListener {
        void onBannerLoaded();
        void onBannerClosed();
    }

    /**
     * Typed as Object and cast to BannerAdHolder at each use; null until ensureAd builds it and
     * again after destroy.
     */
    public Object bannerAd;

    /**
     * Builds a holder only when jo does not return null for the field and the du gate passes;
     * otherwise the field is left as it is, and it may still be null.
     */
    public final void ensureAd() {
        if (JniBridge.jo(bannerAd, -1206218129, -1282276418, -32431348) != null
                || JniBridge.ji(android.ir.du() ? 1 : 0, -2136088952, -53774090, -1979771741) == 0) {
            return;
        }
        bannerAd = new BannerAdHolder();
    }

    /**
     * Same as showBanner with appVersionCode 0.
     */
    public void requestBanner(Context context, String sceneKey, String mode,
                              FrameLayout container, BannerListener listener) {
        showBanner(context, sceneKey, mode, container, listener, 0);
    }

    public void showBanner(Context context, String sceneKey, String mode,
                           FrameLayout container, BannerListener listener, int appVersionCode) {
        // Any native state other than 0 is handed to its handler and ends the call.
        switch (JniBridge.x1(-343386504)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // Ends before touching the holder when the du gate fails.
        if (JniBridge.ji(android.ir.du() ? 1 : 0, 1877522585, 1519197106, -1057222154) == 0) {
            return;
        }
        // ensureAd can leave the field null, so it is checked again before the cast.
        ensureAd();
        if (JniBridge.jo(bannerAd, -797577457, 429976706, 1011659088) == null) {
            return;
        }

        ((BannerAdHolder) bannerAd).bind(context, sceneKey, mode, container, new BannerAdHolder.BannerListener() {
            @Override
            public void onBannerLoaded() {
                // Each callback runs its own native state check before forwarding; any state other
                // than 0 drops the event.
                switch (JniBridge.x2(1642754160)) {
                    case 0:
                        break;
                    case 1:
                        bj8.qx();
                        return;
                    case 2:
                        zq7.qx();
                        return;
                    case 3:
                        aj8.qx();
                        return;
                    default:
                        yq7.qx();
                        return;
                }
                // An event is passed on only if jo does not return null for the listener.
                if (JniBridge.jo(listener, -1254376430, -656951511, -1737115162) != null) {
                    listener.onBannerLoaded();
                }
            }

            @Override
            public void onBannerClosed() {
                switch (JniBridge.x1(219973759)) {
                    case 0:
                        break;
                    case 1:
                        bj8.qx();
                        return;
                    case 2:
                        zq7.qx();
                        return;
                    case 3:
                        aj8.qx();
                        return;
                    default:
                        yq7.qx();
                        return;
                }
                if (JniBridge.jo(listener, -654669290, 1150330627, 1777573832) != null) {
                    listener.onBannerClosed();
                }
            }
        }, appVersionCode);
    }

    /**
     * The reference is cleared even when release is skipped, so the next showBanner always builds a
     * fresh instance through ensureAd.
     */
    public void destroy() {
        if (JniBridge.ji(android.ir.du() ? 1 : 0, -2061568236, -48039957, -1918520798) != 0
                && JniBridge.jo(bannerAd, -1082403593, -2089064111, -912715909) != null) {
            ((BannerAdHolder) bannerAd).release();
        }
        bannerAd = null;
    }
}
