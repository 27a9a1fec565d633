/*
 * Loads, shows and tears down one splash ad for a slot. loadAd builds a bid request, posts it, and
 * turns the reply (or a cached reply when the live one is missing or unparseable) into adResponse,
 * reporting through the load listener passed in. show then builds a SplashView from that response,
 * attaches it to the caller's container and registers an activity lifecycle listener. That
 * listener drives pauseAds, resumeAds, onDeeplinkBackground, reportDeeplinkReturn and destroy. Bid
 * win or loss notices, statistics events and the shared ad cache are updated along the way. An
 * optional request timeout is shared by the success and failure paths.
 */
package com.zj.ada.banner;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zj.ads.AdConfigUtil;
import com.zj.ads.AdSdk;
import com.zj.ads.AdUtils2;
import com.zj.ads.DelayedTask;
import com.zj.ads.LogUtil2;
import com.zj.ads.SdkConfig;
import com.zj.ads.ResultInfo;
import com.zj.ads.SplashPreDrawListener;
import com.zj.ads.TrackEvent;
import com.zj.ads.Utf8Callback;
import com.zj.ada.core.bean.AdSlot;
import com.zj.ada.core.bean.ConfigBean;
import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.event.BackgroundTimer;
import com.zj.ada.event.DeepLinkEvents;
import com.zj.ada.event.EventReporter;
import com.zj.ada.event.PausableTimer;
import com.zj.ada.media.PlaybackManager;
import com.zj.ada.model.AdResponse;
import com.zj.ada.model.BidResult;
import com.zj.ada.open.api.StarsAdManage;
import com.zj.ada.open.api.splash.StarsSplashAd;
import com.zj.ada.open.util.ActivityLifecycleManager;
import com.zj.ada.open.widget.StarsRotateView;
import com.zj.ada.open.widget.StarsShakeView;
import com.zj.ada.open.widget.StarsSkipView;
import com.zj.ada.open.widget.StarsSlideView;
import com.zj.ada.open.widget.redpack.StarsRedPacketRainView;
import com.zj.ada.open.widget.video.StarsVideoView;
import com.zj.ada.stu.cache.AdCacheManager;
import com.zj.ada.stu.net.AdRequest;
import com.zj.ada.view.SplashView;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class SplashAdImpl implements StarsSplashAd {
    /**
     * Timestamp taken just before the bid request is posted; the adx_load_success and
     * adx_load_fail events report the time elapsed since it.
     */
    public long adxRequestTime;
    /**
     * Set when show passes the readiness check, and used for the durations in the sdk_show_success
     * and sdk_show_fail events.
     */
    public long showStartTime;
    public long slotId;
    public AdResponse adResponse;
    public ViewGroup container;
    public Activity activity;
    public SplashView splashView;
    /**
     * True only between a successful load and the first completed show, or until destroy; show
     * refuses to run while it is false.
     */
    public boolean adReady;
    /**
     * Show-time listener set through setListener, separate from the load listener that loadAd
     * receives as a parameter.
     */
    public StarsSplashAd.SplashAdListener listener;
    public ConfigBean.SlotConfigBean slotConfig;
    public BidResult bidResult;
    /**
     * Held in this field because the lifecycle manager is given only a WeakReference to it; this
     * strong reference keeps it reachable until destroy removes and clears it.
     */
    public ActivityLifecycleManager.LifecycleListener lifecycleCallback;
    /**
     * Bid id of the first slot of the accepted response, used as the key for markUsed and remove
     * calls on the ad cache.
     */
    public String bidId;
    public String bidInfo;
    /**
     * Created only when the slot config has a nonzero timeout. Its tryFire result decides whether
     * a late success or failure may still reach the listener.
     */
    public DelayedTask timeoutTimer;
    public AdSlot adSlot;
    /**
     * Either the caller's custom request id or a fresh UUID; it tags every statistics event of
     * this ad.
     */
    public String requestId;
    public long loadStartTime;

    /**
     * Loads at once if the SDK is initialized. Otherwise it reports failure code 10000 and never
     * starts a request, so no fields are set.
     */
    public SplashAdImpl(AdSlot adSlot, Activity activity, StarsAdManage.StarsSplashListener listener) {
        if (AdSdk.isInitialized()) {
            loadAd(adSlot, activity, listener);
        } else {
            if (listener != null) {
                listener.onSplashLoadFail(new ResultInfo("10000", "sdk no init,check init state"));
            }
        }
    }

    /**
     * Any exception thrown before or while the request is sent is caught at the end and reported
     * as load failure 20008. Errors inside the network callbacks are reported as 20006 instead.
     */
    public final void loadAd(final AdSlot adSlot, Activity activity, final StarsAdManage.StarsSplashListener listener) {
        try {
            slotId = adSlot.slotId;
            AdUtils2.logInfo(slotId, "splash do load");

            final long mediaId = SdkConfig.mediaId;
            adSlot.mediaId = mediaId;
            // A custom request id takes priority and is copied into adSlot.requestId, so the
            // request body and the statistics carry the same id.
            if (TextUtils.isEmpty(adSlot.customRequestId)) {
                adSlot.requestId = UUID.randomUUID().toString();
                this.requestId = adSlot.requestId;
            } else {
                this.requestId = adSlot.customRequestId;
                adSlot.requestId = adSlot.customRequestId;
            }
            this.adSlot = adSlot;
            this.activity = activity;
            this.loadStartTime = System.currentTimeMillis();
            StatisticsImpl.Holder.INSTANCE.track("sdk_load", new TrackEvent().setEventAction(slotId, requestId, "a0"));
            // Resets the shared background timer before this load starts.
            BackgroundTimer.Holder.INSTANCE.reset();

            AdUtils2.logInfo(slotId, String.format(Locale.CHINA, "start splash ad request mid:%d,slotId:%d", mediaId, slotId));
            final AdRequest adRequester = new AdRequest();
            adRequester.init();
            ArrayList<ConfigBean.SlotConfigBean> slotConfigBeans = new ArrayList<>();
            // The builder fills slotConfigBeans as a side effect. A null body means the slot id is
            // unusable, and the method stops with code 20001 before any timeout or request exists.
            JSONObject adRequest = adRequester.buildRequestBody(adSlot, RequestConfig.splashType, slotConfigBeans);
            if (adRequest == null) {
                AdUtils2.logWarn(slotId, "splash slot id error,check parameters");
                if (listener != null) {
                    listener.onSplashLoadFail(new ResultInfo("20001", "splash slot id error,check parameters"));
                }
                return;
            }
            // Reads the first entry, which assumes a non-null request body always comes with at
            // least one slot config.
            slotConfig = slotConfigBeans.get(0);
            int slotTimeout = slotConfig.getTimeout();
            // A zero timeout creates no timer, so success and failure are then reported without
            // any gate.
            if (slotTimeout != 0) {
                // reports a timeout failure unless the request has finished first
                Runnable reqTimeoutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        reportLoadFailure(listener, new ResultInfo("20008", "splash ad reqest timeout"));
                    }
                };
                timeoutTimer = new DelayedTask(slotTimeout, reqTimeoutRunnable);
            }
            adxRequestTime = System.currentTimeMillis();

            StatisticsImpl.Holder.INSTANCE.track("adx_load", new TrackEvent().setEventLabel(slotId, requestId));

            final String url = new URL("https", "adserver.example", "/bid?mid=" + mediaId).toString();
            // The callback may arrive after the timeout has already reported failure, so both of
            // its paths go through onLoadSuccess or reportLoadFailure, which consult timeoutTimer
            // first.
            adRequester.post(url, adRequest.toString(), true, new Utf8Callback() {
                @Override
                public void onSuccess(String utf8Response) {
                    StatisticsImpl.Holder.INSTANCE.track("adx_load_success", new TrackEvent().setEventLabel(slotId, requestId).setDuration(System.currentTimeMillis() - adxRequestTime));
                    try {
                        adResponse = AdUtils2.parseResponse(utf8Response);
                    } catch (Exception error) {
                        // fall back to a cached response
                        String cachedResponse = AdCacheManager.Holder.INSTANCE.getCachedAd(1);
                        if (!TextUtils.isEmpty(cachedResponse)) {
                            adResponse = AdUtils2.parseResponse(cachedResponse);
                        }
                        // The failed parse never assigned adResponse, so it is non-null here only
                        // if the cached reply parsed or the field was already set.
                        if (adResponse != null) {
                            onLoadSuccess(SplashAdImpl.this, listener);
                        } else {
                            LogUtil2.getTagged().e("splash ad analysis fail,splash ad response:" + utf8Response);
                            reportLoadFailure(listener, new ResultInfo("20006", "splash ad analysis fail"));
                        }
                        return;
                    }
                    try {
                        // For a bid ad, the live reply is handed to the cache's winner selection,
                        // and any non-empty result replaces the parsed live response.
                        boolean bidAd = AdUtils2.isBidAd(adResponse);
                        if (bidAd) {
                            String adBidId = adResponse.slots.get(0).bidId;
                            int adPrice = adResponse.slots.get(0).price;
                            boolean hasTimeoutConfig = false;
                            int expireMillis = 0;
                            if (AdUtils2.hasTimeoutConfig(adResponse)) {
                                hasTimeoutConfig = adResponse.slots.get(0).extra.skippable;
                                Integer tm = adResponse.slots.get(0).extra.timeoutMinutes;
                                // Example: timeoutMinutes of 5 gives 300000 ms, and a null value
                                // falls back to 30 minutes, or 1800000 ms. Without timeout config,
                                // expireMillis stays 0 and hasTimeoutConfig stays false.
                                expireMillis = 60000 * (tm != null ? tm : 30);
                            }
                            // hasTimeoutConfig here carries the extra.skippable value read above,
                            // not a plain presence flag.
                            String cachedResponse = AdCacheManager.Holder.INSTANCE.selectWinningAd(1, adBidId, adPrice, hasTimeoutConfig, expireMillis, utf8Response);
                            if (!TextUtils.isEmpty(cachedResponse)) {
                                adResponse = AdUtils2.parseResponse(cachedResponse);
                            }
                        } else {
                            // The live code is saved because a non-empty cached reply overwrites
                            // adResponse on the next lines, even when the live reply was usable.
                            int originalCode = adResponse.code;
                            String cachedResponse = AdCacheManager.Holder.INSTANCE.getCachedAd(1);
                            if (!TextUtils.isEmpty(cachedResponse)) {
                                adResponse = AdUtils2.parseResponse(cachedResponse);
                            }
                            // Fails when the final response is missing, has a nonzero code or has
                            // no slots. A live code of 0 means the server answered OK without
                            // usable data (20006). Any other live code, such as 5, is forwarded
                            // unchanged as the failure code.
                            if (adResponse == null || adResponse.code != 0 || !AdUtils2.hasSlots(adResponse)) {
                                if (originalCode == 0) {
                                    LogUtil2.getTagged().e("splash ad no important data, ad response:" + utf8Response);
                                    reportLoadFailure(listener, new ResultInfo("20006", "splash ad analysis fail,ad no important data"));
                                } else {
                                    AdUtils2.logWarn(slotId, "no ad fail");
                                    reportLoadFailure(listener, new ResultInfo(originalCode, "no ad resources returned"));
                                }
                                return;
                            }
                        }
                        // Reached by bid ads with any response, and by non-bid ads whose final
                        // response passed the check above.
                        onLoadSuccess(SplashAdImpl.this, listener);
                    } catch (Throwable throwable) {
                        LogUtil2.logError(throwable);
                        reportLoadFailure(listener, new ResultInfo("20006", "unknow splash load fail"));
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    try {
                        // On a transport failure, a cached reply is still tried before the network
                        // error code 20002 is reported.
                        StatisticsImpl.Holder.INSTANCE.track("adx_load_fail", new TrackEvent().setEventLabel(slotId, requestId).setTarget(System.currentTimeMillis() - adxRequestTime, "24002", throwable.toString()));
                        String cachedResponse = AdCacheManager.Holder.INSTANCE.getCachedAd(1);
                        if (!TextUtils.isEmpty(cachedResponse)) {
                            adResponse = AdUtils2.parseResponse(cachedResponse);
                        }
                        // adResponse may be non-null here even when no cache entry existed, if the
                        // field was set before this callback ran.
                        if (adResponse != null) {
                            onLoadSuccess(SplashAdImpl.this, listener);
                        } else {
                            AdUtils2.logFailure(slotId, throwable, "splash ad request fail");
                            reportLoadFailure(listener, new ResultInfo("20002", "network error,check network state"));
                        }
                    } catch (Throwable e) {
                        LogUtil2.logError(e);
                        reportLoadFailure(listener, new ResultInfo("20006", "unknow splash load fail"));
                    }
                }
            });
        } catch (Throwable throwable) {
            // Uses code 20008, the same as the request timeout, so this path can only be told
            // apart from a timeout by its message.
            LogUtil2.logErrorMessage(throwable, "splash ad load fail");
            reportLoadFailure(listener, new ResultInfo("20008", "unknow ad load error"));
        }
    }

    /**
     * Static helper that the network callbacks call with the instance. When a timer exists and
     * tryFire returns false, it does nothing more: no listener call and no sdk_load_success event.
     */
    public static void onLoadSuccess(SplashAdImpl sdkSplashAd, StarsAdManage.StarsSplashListener listener) {
        try {
            if (sdkSplashAd.timeoutTimer != null) {
                if (!sdkSplashAd.timeoutTimer.tryFire()) {
                    AdUtils2.logInfo(sdkSplashAd.slotId, "splash ad load success but request timeout");
                    return;
                }
            }
            AdUtils2.logInfo(sdkSplashAd.slotId, "splash ad load success");
            sdkSplashAd.bidResult = new BidResult();
            // Assumes the accepted response has at least one slot; an empty list throws, and the
            // catch below only logs it without notifying the listener.
            sdkSplashAd.bidId = sdkSplashAd.adResponse.slots.get(0).bidId;
            sdkSplashAd.bidInfo = AdConfigUtil.getDspType(sdkSplashAd.adResponse);
            AdConfigUtil.fillDefaultVideoCover(sdkSplashAd.adResponse);
            // Marked ready before the listener runs, so a listener that calls show from inside
            // onSplashLoadSuccess finds the ad ready.
            sdkSplashAd.adReady = true;
            DeepLinkEvents.resetCache();
            if (listener != null) {
                listener.onSplashLoadSuccess(sdkSplashAd);
            }

            // The price comes from the first slot and is recorded as the ratio of
            // sdk_load_success, together with the time since loadStartTime.
            int price = sdkSplashAd.getPrice();
            StatisticsImpl.Holder.INSTANCE.track("sdk_load_success", (new TrackEvent()).setEventAction(sdkSplashAd.slotId, sdkSplashAd.requestId, "a0")
                    .setRatioAndDuration(price, System.currentTimeMillis() - sdkSplashAd.loadStartTime));
        } catch (Throwable e) {
            LogUtil2.logError(e);
        }
    }

    /**
     * Returns the first slot's price, or 0 when the response has no slots, for example after
     * destroy has cleared adResponse.
     */
    @Override
    public int getPrice() {
        if (AdUtils2.hasSlots(adResponse)) {
            return adResponse.slots.get(0).price;
        }
        return 0;
    }

    /**
     * Sends the win URL only when the response is valid and the URL is not blank. The
     * bidding_success event is tracked either way, with a winBid that cannot be parsed counted as
     * 0.
     */
    @Override
    public void sendWinNotice(String winBid) {
        try {
            if (AdUtils2.isResponseValid(adResponse) && AdUtils2.isNotBlank(adResponse.slots.get(0).ad.winUrl)) {
                // With no slot config or charge type 0, the reported win price is this ad's own
                // bid price, so a price of 150 becomes "150". Any other charge type reports the
                // caller's winBid string as given.
                if(slotConfig==null||slotConfig.getChargeType()==0){
                    if (bidResult != null) {
                        bidResult.setWinPrice(String.valueOf(adResponse.slots.get(0).price));
                    }
                }
                else {
                    if (bidResult != null) {
                        bidResult.setWinPrice(winBid);
                    }
                }
                DeepLinkEvents.report("WIN", bidInfo, adResponse.slots.get(0).ad.winUrl, bidResult);
            }
            StatisticsImpl.Holder.INSTANCE.track("bidding_success", new TrackEvent().setEventRatio(slotId, requestId, "a0", AdConfigUtil.parseFloatOrZero(winBid)));
        } catch (Throwable e) {
            LogUtil2.logError(e);
        }
    }

    /**
     * Fills bidResult with the winning bid and the loss reason only when a lose URL exists.
     */
    @Override
    public void sendLoseNotice(String loseReason, String winBid) {
        try {
            if (AdUtils2.isResponseValid(adResponse)) {
                if (AdUtils2.isNotBlank(adResponse.slots.get(0).ad.loseUrl)) {
                    if (bidResult != null) {
                        bidResult.setWinPrice(winBid);
                        bidResult.setLossReason(loseReason);
                    }
                    DeepLinkEvents.report("LOSE", bidInfo, adResponse.slots.get(0).ad.loseUrl, bidResult);
                }
            }
            // The bid is removed from the cache even when no lose URL was sent, so a lost bid is
            // not served again from the cache.
            AdCacheManager.Holder.INSTANCE.remove(bidId);
            StatisticsImpl.Holder.INSTANCE.track("bidding_fail", new TrackEvent().setEventRatioTag(slotId, requestId, "a0", AdConfigUtil.parseFloatOrZero(winBid), loseReason));
        } catch (Throwable e) {
            LogUtil2.logError(e);
        }
    }

    /**
     * Notifies the show listener first, then records the failure code and message with the time
     * since showStartTime. When show fails before setting showStartTime, that time comes from an
     * earlier value or from 0.
     */
    public final void reportShowFailure(ResultInfo resultInfo) {
        if (listener != null) {
            listener.onSplashAdShowError(resultInfo);
        }
        StatisticsImpl.Holder.INSTANCE.track("sdk_show_fail", new TrackEvent().setEventAction(slotId, requestId, "a0").setTarget(System.currentTimeMillis() - showStartTime, resultInfo.code, resultInfo.msg));
    }

    /**
     * Shared by the timeout runnable, the network callbacks and the outer catch of loadAd. A false
     * tryFire suppresses both the listener call and the sdk_load_fail event.
     */
    public final void reportLoadFailure(StarsAdManage.StarsSplashListener listener, ResultInfo resultInfo) {
        try {
            if (timeoutTimer != null) {
                // the request has already timed out, no further callback
                if (!timeoutTimer.tryFire()) return;
            }
            if (listener != null) {
                listener.onSplashLoadFail(resultInfo);
            }
            StatisticsImpl.Holder.INSTANCE.track("sdk_load_fail", (new TrackEvent().setEventAction(slotId, requestId, "a0").setTarget(System.currentTimeMillis() - loadStartTime, resultInfo.code, resultInfo.msg)));
        } catch (Throwable e) {
            LogUtil2.logError(e);
        }
    }

    /**
     * The order of checks matters: readiness first, then the null checks for activity and
     * container, then whether the view rendered, and only then the attach. Each failed check
     * reports once through reportShowFailure and returns.
     */
    @Override
    public void show(Activity activity, ViewGroup container) {
        try {
            ResultInfo resultInfo;
            // Also fires on a second show after a completed one, because onShow resets adReady to
            // false.
            if (!adReady) {
                AdUtils2.logWarn(slotId, "splash ad show fail,ad is expired");
                resultInfo = new ResultInfo("20003", "splash ad is expired");
                reportShowFailure(resultInfo);
                return;
            }

            showStartTime = System.currentTimeMillis();
            StatisticsImpl.Holder.INSTANCE.track("sdk_show", new TrackEvent().setEventAction(slotId, requestId, "a0"));

            // The sdk_show event has already been tracked, so a null argument still counts as a
            // show attempt followed by a show failure.
            if (activity == null || container == null) {
                if (activity == null) {
                    AdUtils2.logWarn(slotId, "ad show fail activity is null");
                    resultInfo = new ResultInfo("20004", "activity is null,check activity");
                } else {
                    AdUtils2.logWarn(slotId, "ad show fail viewGroup is null");
                    resultInfo = new ResultInfo("20004", "showAd ViewGroup is null,check ViewGroup");
                }
                reportShowFailure(resultInfo);
                return;
            }
            this.activity = activity;
            // The view is built only once per instance and then reused. A retry after a render
            // error meets the same view and the same rendered flag again.
            if (splashView == null) {

                splashView = new SplashView(this.activity, adSlot, bidInfo, adResponse, slotConfig, bidResult, new SplashView.ShowCallback() {
                    @Override
                    public void onShow() {
                        try {
                            AdUtils2.logInfo(slotId, "splash ad show");

                            // Marks the bid as used once the view reports it is shown, so the
                            // cache does not offer this bid again.
                            AdCacheManager.Holder.INSTANCE.markUsed(bidId);

                            lifecycleCallback = new ActivityLifecycleManager.LifecycleListener() {
                                @Override
                                public void onActivityEvent(ActivityLifecycleManager.ActivityEvent event, Activity activity) {
                                    try {
                                        // Events from other activities are ignored, and after
                                        // destroy the cleared activity field stops all handling.
                                        if (SplashAdImpl.this.activity != null && AdUtils2.isSameActivity(SplashAdImpl.this.activity, activity)) {
                                            // Dispatches on the enum position rather than the
                                            // constant, so reordering
                                            // ActivityLifecycleManager.ActivityEvent changes which
                                            // handler runs. Position 1 handles a deeplink return,
                                            // 2 resumes, 3 pauses, 4 handles a deeplink background
                                            // and 5 destroys the ad. Any other position, including
                                            // 0, is ignored.
                                            int ordinal = event.ordinal();
                                            if (ordinal != 1) {
                                                if (ordinal == 2) {
                                                    resumeAds(SplashAdImpl.this);
                                                    return;
                                                }
                                                if (ordinal == 3) {
                                                    pauseAds(SplashAdImpl.this);
                                                    return;
                                                }
                                                if (ordinal == 4) {
                                                    onDeeplinkBackground(SplashAdImpl.this);
                                                    return;
                                                }
                                                if (ordinal == 5) {
                                                    SplashAdImpl.this.destroy();
                                                    return;
                                                }
                                            } else {
                                                reportDeeplinkReturn(SplashAdImpl.this);
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            };
                            // Registered only once onShow runs, so no pause, resume or deeplink
                            // handling happens before the ad is actually shown.
                            ActivityLifecycleManager.Holder.INSTANCE.listeners.add(new WeakReference<>(lifecycleCallback));
                            if (listener != null) {
                                listener.onSplashAdShow();
                            }

                            int mprice = getPrice();
                            TrackEvent trackEvent = (new TrackEvent()).setEventAction(slotId, requestId, "a0");
                            long showDuration = System.currentTimeMillis() - showStartTime;
                            trackEvent.ratio = mprice;
                            trackEvent.duration = showDuration;
                            StatisticsImpl.Holder.INSTANCE.track("sdk_show_success", trackEvent);
                            // Clearing readiness after a successful show makes any later show call
                            // fail with 20003.
                            setAdReady(SplashAdImpl.this, false);
                        } catch (Throwable err) {
                            LogUtil2.logError(err);
                        }

                    }
                });
            }
            // A render failure still marks the bid as used, so the cache cannot hand the same
            // failed ad out again.
            if (!splashView.rendered) {
                AdUtils2.logWarn(slotId, "splash ad show fail,render error");
                AdCacheManager.Holder.INSTANCE.markUsed(bidId);
                resultInfo = new ResultInfo("20004", "splash ad render error,please retry");
                reportShowFailure(resultInfo);
                return;
            }
            this.container = container;
            // -1 for both width and height is Android's MATCH_PARENT, so the splash fills the
            // container.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            this.container.addView(splashView, layoutParams);
            SplashView addedView = splashView;
            try {
                // Failing to add the pre-draw listener is only logged; the view stays attached and
                // the show does not count as failed.
                addedView.getViewTreeObserver().addOnPreDrawListener(new SplashPreDrawListener(addedView));
            } catch (Throwable throwable) {
                LogUtil2.logError(throwable);
            }
        } catch (Throwable e) {
            LogUtil2.logErrorMessage(e, "splash ad show fail");
            AdCacheManager.Holder.INSTANCE.markUsed(bidId);
            reportShowFailure(new ResultInfo("20004", "unknow ad show error"));
        }
    }

    /**
     * Sets the paused flag on the view and pauses each child part that exists; missing parts are
     * skipped. Any exception stops the rest of the pausing and is only logged.
     */
    public static void pauseAds(SplashAdImpl splashAd) {
        SplashView splashView = splashAd.splashView;
        if (splashView != null) {
            try {
                splashView.paused = true;
                StarsVideoView videoView = splashView.videoView;
                if (videoView != null) {
                    videoView.pause(false);
                }
                StarsSkipView skipView = splashView.skipView;
                if (skipView != null) {
                    skipView.pause();
                }
                StarsShakeView shakeView = splashView.shakeView;
                if (shakeView != null) {
                    shakeView.pause();
                }
                StarsRotateView rotateView = splashView.rotateView;
                if (rotateView != null) {
                    rotateView.pause();
                }
                StarsSlideView slideView = splashView.slideView;
                if (slideView != null) {
                    slideView.pause();
                }
                StarsRedPacketRainView redPacketRainView = splashView.redPacketRainView;
                if (redPacketRainView != null) {
                    ValueAnimator animator = redPacketRainView.animator;
                    // The animator is paused only while running, and resumeAds mirrors this by
                    // resuming it only when paused.
                    if (animator != null && animator.isRunning()) {
                        redPacketRainView.animator.pause();
                    }
                }
                PausableTimer timer = splashView.timer;
                if (timer != null) {
                    timer.pause();
                }
                if (splashView.player != null) {
                    ((PlaybackManager.Holder) null).INSTANCE.onPause(splashView.activity, splashView.adSlot.requestId);
                    splashView.player.pause();
                }
            } catch (Throwable e) {
                LogUtil2.logError(e);
            }
        }
    }

    /**
     * Runs when the host activity comes back. It first settles a deeplink or a pending close, and
     * in those cases returns without resuming any playback.
     */
    public static void resumeAds(SplashAdImpl splashAd) {
        SplashView splashView = splashAd.splashView;
        if (splashView != null) {
            try {
                // returning without leaving the app means the deeplink was not opened
                if (splashView.deeplinkOpening) {
                    splashView.deeplinkOpening = false;
                    EventReporter reporter = EventReporter.Holder.INSTANCE;
                    AdSlot slot = splashView.adSlot;
                    reporter.report("DEEPLINK_FAIL", splashView.adResponse, slot.mediaId, slot.slotId, slot.requestId);
                    AdUtils2.logDebug(splashView.adSlot.slotId, "deeplink fail,user cancellation,open load url");
                    reporter.openLandingPage(splashView.activity, splashView.adResponse, null);
                    return;
                }
                // A close that was deferred is carried out on return instead of resuming playback.
                if (splashView.pendingClose) {
                    splashView.close(false, false);
                    return;
                }
                StarsVideoView videoView = splashView.videoView;
                if (videoView != null) {
                    videoView.resume();
                }
                StarsSkipView skipView = splashView.skipView;
                if (skipView != null) {
                    PausableTimer skipTimer = skipView.timer;
                    // Only the skip view's countdown timer is resumed, and only if it has not
                    // finished, so an expired countdown is not restarted.
                    if (skipTimer != null && !skipTimer.finished) {
                        skipTimer.resume();
                    }
                }
                StarsShakeView shakeView = splashView.shakeView;
                if (shakeView != null) {
                    shakeView.resume();
                }
                StarsRotateView rotateView = splashView.rotateView;
                if (rotateView != null) {
                    rotateView.resume();
                }
                StarsSlideView slideView = splashView.slideView;
                if (slideView != null) {
                    slideView.resume();
                }
                StarsRedPacketRainView redPacketRainView = splashView.redPacketRainView;
                if (redPacketRainView != null) {
                    ValueAnimator animator = redPacketRainView.animator;
                    if (animator != null && animator.isPaused()) {
                        redPacketRainView.animator.resume();
                    }
                }
                PausableTimer timer = splashView.timer;
                if (timer != null) {
                    timer.resume();
                }
                if (splashView.player != null) {
                    ((PlaybackManager.Holder) null).INSTANCE.onResume(splashView.activity, splashView.adSlot.requestId, 1);
                    splashView.player.resume();
                }
            } catch (Throwable e) {
                LogUtil2.logError(e);
            }
        }
    }

    /**
     * Runs when the host activity goes to the background. It clears the deeplinkOpening flag
     * first, which is what later tells resumeAds that the deeplink target did open.
     */
    public static void onDeeplinkBackground(SplashAdImpl splashAd) {
        SplashView splashView = splashAd.splashView;
        if (splashView != null) {
            try {
                if (splashView.deeplinkOpening) {
                    splashView.deeplinkOpening = false;
                    LogUtil2.getTagged().d("deeplink background start");
                    if (AdUtils2.isResponseValid(splashView.adResponse) && AdUtils2.isNotBlank(splashView.adResponse.slots.get(0).ad.deeplinkStartUrl)) {
                        DeepLinkEvents.reportTracking("DEEPLINK_START", splashView.bidInfo, splashView.adResponse.slots.get(0).ad.deeplinkStartUrl);
                    }
                    // Stamps the shared background timer so that reportDeeplinkReturn can measure
                    // how long the user stayed in the deeplinked app.
                    BackgroundTimer.Holder.INSTANCE.startTime = System.currentTimeMillis();
                    AdSlot slot = splashView.adSlot;
                    StatisticsImpl.Holder.INSTANCE.track("sdk_dp_background", new TrackEvent().setEventInfo(slot.slotId, slot.requestId, 0L));
                    AdUtils2.logDebug(splashView.adSlot.slotId, "deeplink success");
                    AdSlot eventSlot = splashView.adSlot;
                    EventReporter.Holder.INSTANCE.report("DEEPLINK_SUCCESS", splashView.adResponse, eventSlot.mediaId, eventSlot.slotId, eventSlot.requestId);
                }
            } catch (Throwable e) {
                LogUtil2.logError(e);
            }
        }
    }

    /**
     * The duration is reported through the DEEPLINK_END tracking URL and the sdk_dp_reception
     * event. A return without a recorded start only logs a debug line.
     */
    public static void reportDeeplinkReturn(SplashAdImpl splashAd) {
        SplashView splashView = splashAd.splashView;
        if (splashView != null) {
            try {
                // -1 means no deeplink was started in the background
                long duration = BackgroundTimer.Holder.INSTANCE.takeDuration();
                if (duration != -1L) {
                    LogUtil2.getTagged().d("dp background duration:" + duration);
                    if (AdUtils2.isResponseValid(splashView.adResponse) && AdUtils2.isNotBlank(splashView.adResponse.slots.get(0).ad.deeplinkEndUrl)) {
                        DeepLinkEvents.reportTracking("DEEPLINK_END", splashView.bidInfo, splashView.adResponse.slots.get(0).ad.deeplinkEndUrl);
                    }
                    AdSlot slot = splashView.adSlot;
                    StatisticsImpl.Holder.INSTANCE.track("sdk_dp_reception", new TrackEvent().setEventInfo(slot.slotId, slot.requestId, duration));
                    return;
                }
                LogUtil2.getTagged().d("no dp start");
            } catch (Throwable e) {
                LogUtil2.logError(e);
            }
        }
    }

    /**
     * Static setter that returns the value it stored; onShow uses it to clear readiness.
     */
    public static boolean setAdReady(SplashAdImpl splashAd, boolean ready) {
        splashAd.adReady = ready;
        return ready;
    }

    /**
     * Releases the cache entry, the view, the lifecycle registration and the timeout timer, and
     * clears every reference so that the activity and the response can be released. Calling it
     * again is harmless, because each step is guarded by a null or empty check.
     */
    @Override
    public void destroy() {
        try {
            AdUtils2.logDebug(slotId, "splash ad destroy");
            if (!TextUtils.isEmpty(bidId)) {
                AdCacheManager.Holder.INSTANCE.remove(bidId);
            }
            if (this.container != null) {
                this.container = null;
            }
            if (splashView != null) {
                splashView.destroy();
                splashView = null;
            }
            if (lifecycleCallback != null) {
                ActivityLifecycleManager.Holder.INSTANCE.removeListener(lifecycleCallback);
                lifecycleCallback = null;
            }
            if (listener != null) {
                listener = null;
            }
            if (activity != null) {
                activity = null;
            }
            if (adResponse != null) {
                adResponse = null;
            }
            if (slotConfig != null) {
                slotConfig = null;
            }
            // Cancelling the timer here prevents the timeout runnable from firing after destroy.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
            if (bidResult != null) {
                bidResult = null;
            }
            adReady = false;
            // bidId is set to an empty string, not null, so a second destroy skips the cache
            // removal above.
            bidId = "";
            bidInfo = "";
        } catch (Throwable e) {
            LogUtil2.logError(e);
        }
    }

    @Override
    public boolean getAdReady() {
        return adReady;
    }

    @Override
    public StarsSplashAd.SplashAdListener getListener() {
        return listener;
    }

    /**
     * Replaces the show listener used by onShow and reportShowFailure; it can be called before or
     * after load, and destroy clears it again.
     */
    @Override
    public void setListener(StarsSplashAd.SplashAdListener listener) {
        this.listener = listener;
    }
}
