/*
 * Drives a repeating banner cycle for one page slot on a main-thread Handler. loadBanner requests
 * a banner; once it loads, the container is shown and a hide task is posted for the slot's visible
 * duration. When that task runs, the banner is destroyed and hidden and a load task is posted
 * after the slot's reload delay, which calls loadBanner again; a closed banner goes to that same
 * delayed load through reloadBanner. loadTask and hideTask hold the pending tasks so cancelPending
 * can remove them, and BannerHost gates the cycle and is told whether a banner is shown.
 */
package com.video.ad;

import android.aj8;
import android.bj8;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.yq7;
import android.zq7;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public final class BannerScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Slot whose visible duration and reload delay come from PageBannerScheduleConfig.
     */
    public final PageBannerScheduleConfig.Slot slot;

    /**
     * Pending runnables posted on handler, kept so cancelPending can remove them.
     */
    public Runnable loadTask;
    public Runnable hideTask;

    public BannerScheduler(PageBannerScheduleConfig.Slot slot) {
        this.slot = slot;
    }

    public void loadBanner(Activity activity, BannerAdLoader adLoader, String sceneKey, String mode,
                           FrameLayout container, View containerParent, BannerHost host) {
        // Any native state other than 0 is handed to its handler and ends the call.
        switch (JniBridge.x1(1250139885)) {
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
        // Both pending tasks are cancelled first, so only this request drives the next step.
        cancelPending();
        // Missing pieces or an inactive host end the cycle: the banner is destroyed, the container
        // hidden, and nothing is rescheduled.
        if (JniBridge.jo(activity, -740543316, 1368935996, 2011023437) == null
                || JniBridge.jo(adLoader, 400761650, 1459449409, -1266155602) == null
                || JniBridge.jo(container, -851505634, 1416708068, 1826063143) == null
                || JniBridge.jo(host, -1525464800, -1554049764, -204085535) == null
                || JniBridge.ji(host.isActive() ? 1 : 0, -950497206, 2143600191, 1292213416) == 0) {
            dismissAndHide(adLoader, containerParent, host);
            return;
        }

        adLoader.requestBanner(activity, sceneKey, mode, container, new BannerAdLoader.BannerListener() {
            @Override
            public void onBannerLoaded() {
                switch (JniBridge.x(-1315606749)) {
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
                // The host can become inactive while the request is in flight, so this is checked
                // again before showing.
                if (JniBridge.ji(host.isActive() ? 1 : 0, 1780853279, -1687549813, 81137737) == 0) {
                    dismissAndHide(adLoader, containerParent, host);
                    return;
                }
                if (JniBridge.jo(containerParent, -634358832, 1928017682, 1564669471) != null) {
                    containerParent.setVisibility(View.VISIBLE);
                }
                host.setShown(true);
                // With a visible duration of 0 or less no hide step is posted, and the banner
                // stays up until it is closed.
                scheduleReveal(activity, adLoader, sceneKey, mode, container, containerParent, host);
            }

            @Override
            public void onBannerClosed() {
                switch (JniBridge.x1(-1478839710)) {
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
                // A closed banner restarts through the reload delay rather than loading at once.
                reloadBanner(activity, adLoader, sceneKey, mode, container, containerParent, host);
            }
        });
    }

    public void cancelPending() {
        switch (JniBridge.x(1214359049)) {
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
        if (JniBridge.jo(hideTask, 1016857343, 395453714, -560491216) != null) {
            handler.removeCallbacks(hideTask);
            hideTask = null;
        }
        if (JniBridge.jo(loadTask, 1074862013, -1541701073, 294856527) != null) {
            handler.removeCallbacks(loadTask);
            loadTask = null;
        }
    }

    public void cancelAndDismiss(BannerAdLoader adLoader, View containerParent, BannerHost host) {
        cancelPending();
        dismissAndHide(adLoader, containerParent, host);
    }

    /**
     * Posts a delayed loadBanner and returns without posting if jo yields null for the activity,
     * loader or host; loadBanner checks the container itself. Example: a reload delay of -5 is
     * floored to 0, so the load runs as soon as the queue reaches it.
     */
    public final void scheduleLoad(Activity activity, BannerAdLoader adLoader, String sceneKey, String mode,
                                   FrameLayout container, View containerParent, BannerHost host) {
        if (JniBridge.jo(activity, -242197647, 1644792973, 1711301921) == null
                || JniBridge.jo(adLoader, -711643888, 993671245, 456566656) == null
                || JniBridge.jo(host, 1875197761, -1777024390, 206065638) == null) {
            return;
        }
        loadTask = () -> loadBanner(activity, adLoader, sceneKey, mode, container, containerParent, host);
        // delaySeconds is a long, so the product with the ConstEncrypt.b factor is computed in
        // long arithmetic.
        long delaySeconds = Math.max(0, PageBannerScheduleConfig.getReloadDelay(slot));
        handler.postDelayed(loadTask, delaySeconds * ConstEncrypt.b(-635124612823289984L, -8020767710242218315L));
    }

    /**
     * Posts the hide step after a delay from JniBridge.w of the visible duration and a
     * ConstEncrypt.b value.
     */
    public final void scheduleReveal(Activity activity, BannerAdLoader adLoader, String sceneKey, String mode,
                                     FrameLayout container, View containerParent, BannerHost host) {
        int visibleMs = PageBannerScheduleConfig.getVisibleDuration(slot);
        if (visibleMs <= 0) {
            return;
        }
        hideTask = () -> {
            switch (JniBridge.x1(1934011555)) {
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
            // Cleared first, since the task has now run and nothing is left for cancelPending to
            // remove.
            hideTask = null;
            if (JniBridge.jo(adLoader, 1781147056, 1520987778, -988022289) != null) {
                adLoader.destroy();
            }
            if (JniBridge.jo(containerParent, 565249481, 701170720, -35409100) != null) {
                containerParent.setVisibility(ConstEncrypt.a(-1249344991, 1074868468));
            }
            if (JniBridge.jo(host, -1672527837, 1666773223, 177078809) != null) {
                host.setShown(false);
            }
            // Starts the next cycle after the reload delay.
            scheduleLoad(activity, adLoader, sceneKey, mode, container, containerParent, host);
        };
        handler.postDelayed(hideTask, JniBridge.w(visibleMs, ConstEncrypt.b(-1711908071681846713L, -8097186904474246286L)));
    }

    /**
     * Tears down without scheduling anything; each argument is handled on its own.
     */
    public final void dismissAndHide(BannerAdLoader adLoader, View containerParent, BannerHost host) {
        if (JniBridge.jo(adLoader, 3454440, -1013379979, 909380416) != null) {
            adLoader.destroy();
        }
        if (JniBridge.jo(containerParent, -813303047, 1004078378, 29707534) != null) {
            containerParent.setVisibility(ConstEncrypt.a(-243910129, 82807002));
        }
        if (JniBridge.jo(host, -252176009, -119774255, -37894021) != null) {
            host.setShown(false);
        }
    }

    /**
     * Path taken on close: cancels pending tasks, hides the container, marks the host not shown
     * and schedules the next load; unlike the hide step, it does not call destroy on the loader.
     */
    public final void reloadBanner(Activity activity, BannerAdLoader adLoader, String sceneKey, String mode,
                                   FrameLayout container, View containerParent, BannerHost host) {
        switch (JniBridge.x1(-2129806810)) {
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
        cancelPending();
        if (JniBridge.jo(containerParent, -871003395, 716463425, 322463073) != null) {
            containerParent.setVisibility(ConstEncrypt.a(840153452, -947254343));
        }
        if (JniBridge.jo(host, 643300984, 1511563113, -1982409780) != null) {
            host.setShown(false);
        }
        scheduleLoad(activity, adLoader, sceneKey, mode, container, containerParent, host);
    }

    /**
     * Page-side view of the cycle: isActive is read before a request and again when it loads, and
     * setShown gets true on reveal and false whenever the banner is hidden.
     */
    public interface BannerHost {
        boolean isActive();

        void setShown(boolean shown);
    }
}
