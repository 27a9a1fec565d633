/*
 * Requests, shows, refreshes and tears down one banner ad for one slot. The constructor calls
 * loadAd only when the SDK is initialized. loadAd builds a request body, arms a timeout and posts
 * to the bid endpoint. The response is either used as parsed, replaced by an ad chosen from the
 * local cache, or reported as a failure. Success goes through notifyLoadSuccess, which either
 * tells the listener (first load) or re-renders the attached view (refresh). getBannerView builds
 * the view lazily; its show callback registers an activity lifecycle listener and starts the
 * refresh timer, whose expiry calls loadAd again. All state lives in public mutable fields shared
 * by these callbacks, and destroyAd clears them.
 */
package com.zj.ada.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zj.ads.AdSdk;
import com.zj.ads.AdUtils2;
import com.zj.ads.DebugFlags2;
import com.zj.ads.DelayedTask;
import com.zj.ads.LogUtil2;
import com.zj.ads.ResultInfo;
import com.zj.ads.SdkConfig;
import com.zj.ads.TrackEvent;
import com.zj.ads.Utf8Callback;
import com.zj.ada.core.bean.AdSlot;
import com.zj.ada.core.bean.ConfigBean;
import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.event.BackgroundTimer;
import com.zj.ada.event.CountDownTimer;
import com.zj.ada.event.DeepLinkEvents;
import com.zj.ada.event.EventReporter;
import com.zj.ada.model.AdResponse;
import com.zj.ada.model.BiddingInfo;
import com.zj.ada.open.api.StarsAdManage;
import com.zj.ada.open.api.banner.StarsBannerAd;
import com.zj.ada.open.util.ActivityLifecycleManager;
import com.zj.ada.stu.cache.AdCacheManager;
import com.zj.ada.stu.net.AdRequest;
import com.zj.ada.view.BannerAdView;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Whether bannerView is attached to a parent splits every callback into two modes. With no parent
 * it is a first load, and results go to the caller's listeners. With a parent it is a refresh of a
 * visible ad, and results re-render the view or restart the refresh timer instead.
 */
public class BannerAdImpl implements StarsBannerAd {

    /**
     * Set true only by onLoadSuccess and reset by destroyAd. getBannerView refuses to build or
     * return a view while this is false.
     */
    public boolean loaded = false;
    /**
     * Copied from the slot at the start of every loadAd and used as the key for all logging and
     * tracking.
     */
    public long slotId;
    public long mediaId;
    /**
     * Start of the current load, reset on every loadAd, including refreshes. sdk_load_success and
     * sdk_load_fail report their durations relative to it.
     */
    public long loadStartTime; //广告加载起始时间

    /**
     * Derived from the response in onLoadSuccess, then passed to the view and to win, lose and
     * deep-link reporting. destroyAd resets it to an empty string, not null.
     */
    public String bidToken; // token

    /**
     * Set by loadAd and replaced by the activity that onShow reports. The lifecycle listener
     * ignores events from any other activity, and a refresh only proceeds while this is non-null.
     */
    public Activity showActivity; //当前显示的界面
    public AdSlot adSlot;
    public StarsAdManage.StarsBannerListener bannerListener;
    public ConfigBean.SlotConfigBean slotConfig;

    /**
     * Set to the first bid's adId in onLoadSuccess and used to mark or remove the matching cache
     * entry.
     */
    public String adKey;   //广告唯一标识
    /**
     * Either the caller's custom id or a fresh UUID. startRefreshTimer regenerates it before each
     * refresh.
     */
    public String requestId;

    public StarsBannerAd.BannerAdListener adListener; //广告回调监听
    /**
     * Armed in loadAd only when no attached view exists. Its tryFire result decides whether a late
     * success or failure is still delivered.
     */
    public DelayedTask loadTimeout; //广告加载超时监听
    /**
     * At most one pending timer exists, because startRefreshTimer cancels the previous one before
     * creating another.
     */
    public CountDownTimer refreshTimer; //轮播广告刷新定时器
    public int refreshInterval = 0; //刷新时间(秒),为0则不刷新
    /**
     * Built once by getBannerView and reused across refreshes. Its parent state picks the mode of
     * every load and show callback.
     */
    public BannerAdView bannerView;
    /**
     * The response currently in use. It may come from the network, from a cache fallback or from a
     * cached winning ad.
     */
    public AdResponse adResponse;

    /**
     * Recreated on each successful load, then filled with price or loss data before win or lose
     * reporting.
     */
    public BiddingInfo biddingInfo;

    /**
     * Created on first show and kept here as the strong reference. The lifecycle manager only
     * holds it weakly.
     */
    public ActivityLifecycleManager.LifecycleListener lifecycleListener;
    /**
     * Start of the network request, used for the adx_load_success and adx_load_fail durations.
     */
    public long requestStartTime;
    /**
     * Reset before the view is built or re-rendered. The duration of sdk_show_success or
     * sdk_show_fail is measured from it.
     */
    public long showStartTime;

    /**
     * When the SDK is not initialized, no request is made. The listener gets code 10000, and every
     * field keeps its default.
     */
    public BannerAdImpl(AdSlot adSlot, Activity activity, StarsAdManage.StarsBannerListener bannerListener) {
        if (AdSdk.isInitialized()) {
            loadAd(adSlot, activity, bannerListener);
        } else {
            if (bannerListener != null) {
                bannerListener.onBannerLoadFail(new ResultInfo("10000", "sdk no init,check init state"));
            }
        }
    }

    /**
     * 加载请求
     */
    public final void loadAd(AdSlot adSlot,Activity activity, StarsAdManage.StarsBannerListener bannerListener) {
        // Any throwable raised during setup or while posting lands in the outer catch and becomes
        // loadFail with code 23009.
        try {
            this.slotId = adSlot.slotId;
            //1.初始化请求参数
            AdUtils2.logInfo(slotId, "banner do load");
            // The global media id is written back into the slot so the request body carries it.
            mediaId = SdkConfig.mediaId;
            adSlot.mediaId = mediaId;
            String customRequestId = adSlot.customRequestId;
            // A caller-supplied id wins. Otherwise each load gets a new UUID, and either way the
            // slot is updated to match.
            if (TextUtils.isEmpty(customRequestId)) {
                requestId = UUID.randomUUID().toString();
                adSlot.requestId = requestId;
            } else {
                requestId = customRequestId;
                adSlot.requestId = customRequestId;
            }
            this.adSlot = adSlot;
            this.showActivity = activity;
            this.bannerListener = bannerListener;
            loadStartTime = System.currentTimeMillis();
            //2.上报
            StatisticsImpl.Holder.INSTANCE.track("sdk_load", new TrackEvent().setEventAction(slotId, requestId, "a0"));
            //3.重置后台计时器
            BackgroundTimer.Holder.INSTANCE.reset();
            //=====================================请求广告===============================================
            AdUtils2.logInfo(slotId, String.format(Locale.CHINA, "start ad request mid:%d,slotId:%d", mediaId, slotId));
            // init is called before buildRequestBody.
            AdRequest adRequest = new AdRequest();
            adRequest.init();
            //build请求体
            ArrayList<ConfigBean.SlotConfigBean> slotConfigBeans = new ArrayList<>();
            // buildRequestBody fills slotConfigBeans. A null body means the slot id is invalid,
            // and the listener is told directly with 23001. This bypasses loadFail, so no
            // sdk_load_fail event is tracked and the attached-view check is not applied.
            JSONObject json = adRequest.buildRequestBody(adSlot, BannerAdConfig.serverAdnId, slotConfigBeans);
            if (json == null) {
                //广告位id错误
                AdUtils2.logError(slotId, "banner slot id error,check parameters");
                if (bannerListener != null) {
                    bannerListener.onBannerLoadFail(new ResultInfo("23001", "banner slot id error,check parameters"));
                }
                return;
            }
            // The first config is taken without a size check. An empty list would throw, which
            // reaches the outer catch as 23009.
            slotConfig = slotConfigBeans.get(0);

            //超时检测
            if (bannerView == null || bannerView.getParent() == null) {
                if (loadTimeout != null) {
                    loadTimeout.cancel();
                    loadTimeout = null;
                }
                int timeOut = slotConfig.getTimeout();
                if (timeOut != 0) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // When the timer expires, the load is reported as failed with 23009
                            // through the normal loadFail path.
                            loadFail("23009", "banner ad reqest timeout");
                        }
                    };
                    loadTimeout = new DelayedTask(timeOut, runnable);
                }
            }
            // The time is taken just before the post so the adx durations exclude request
            // building.
            requestStartTime = System.currentTimeMillis();
            StatisticsImpl.Holder.INSTANCE.track("adx_load", new TrackEvent().setEventLabel(slotId, requestId));
            // The target URL carries mediaId as a query parameter. The JSON body goes as a string,
            // and the result arrives in one of the two callback methods below.
            adRequest.post(new URL("https", "server.example", "/bid?mid=" + mediaId).toString(), json.toString(), true, new Utf8Callback() {
                @Override
                public void onSuccess(String s) {
                    //解析广告数据
                    boolean useLocalData = false;
                    try {
                        //adx请求成功上报
                        StatisticsImpl.Holder.INSTANCE.track("adx_load_success", new TrackEvent()
                                .setEventLabel(slotId, requestId)
                                .setDuration(System.currentTimeMillis() - requestStartTime));
                        try {
                            // A response that cannot be parsed falls back to cached ad data of
                            // type 2. Success is reported only if adResponse ends up non-null;
                            // otherwise the load fails with 23006.
                            adResponse = AdUtils2.parseResponse(s);
                        } catch (Exception exception) {//解析失败,使用缓存数据
                            String cacheData = AdCacheManager.Holder.INSTANCE.getCachedAd(2);
                            if (!TextUtils.isEmpty(cacheData)) {
                                adResponse = AdUtils2.parseResponse(cacheData);
                            }
                            useLocalData = adResponse != null;
                            if (useLocalData) {
                                notifyLoadSuccess(BannerAdImpl.this, bannerListener);
                                return;
                            } else {
                                LogUtil2.getTagged().e("banner ad analysis fail, banner ad response:" + s);
                                loadFail("23006", "banner ad analysis fail");
                                return;
                            }
                        }
                        // For an adx bid, the first bid's id and price are offered to the cache,
                        // which may pick a stored ad instead. A non-adx response only falls back
                        // to the cache.
                        boolean isAdx = AdUtils2.isAdx(adResponse);
                        //判断广告类型是不是adx类型
                        if (isAdx) {
                            String token = adResponse.bids.get(0).adId;
                            int price = adResponse.bids.get(0).price;
                            int timeOut = 0;
                            boolean ruleOneOptimization = AdUtils2.hasStrategy(adResponse);
                            if (ruleOneOptimization) {
                                ruleOneOptimization = adResponse.bids.get(0).strategy.ruleOneOptimization;
                                Integer expireMinutes = adResponse.bids.get(0).strategy.expireMinutes;
                                //未配置时默认30分钟
                                timeOut = (expireMinutes != null ? expireMinutes : 30) * 60 * 1000;
                            }
                            // The raw response text is handed over with the bid so the cache can
                            // store it. A non-empty result is a different winning ad and replaces
                            // adResponse; an empty result keeps the server's response.
                            String selectAd = AdCacheManager.Holder.INSTANCE.selectWinningAd(2,
                                    token, price, ruleOneOptimization, timeOut, s);
                            useLocalData = !TextUtils.isEmpty(selectAd);
                            if (useLocalData) {//竞胜返回不为空
                                adResponse = AdUtils2.parseResponse(selectAd);
                            }
                        } else {
                            // The server code is saved before adResponse may be overwritten by
                            // cached data. A cached ad is accepted only when it parses and its
                            // code is 0.
                            int bidLoadFail = adResponse.code;
                            String cacheData = AdCacheManager.Holder.INSTANCE.getCachedAd(2);
                            if (!TextUtils.isEmpty(cacheData)) {
                                adResponse = AdUtils2.parseResponse(cacheData);
                            }
                            useLocalData = !TextUtils.isEmpty(cacheData) && adResponse != null && adResponse.code == 0;
                            if (!useLocalData) {
                                // Code 0 with nothing usable is reported as 23006. Any other
                                // server code is passed through as the failure code, so a response
                                // with code 40001 fails with "40001".
                                if (bidLoadFail == 0) {//无广告数据
                                    LogUtil2.getTagged().e("ad no important data, ad response:" + s);
                                    loadFail("23006", "banner ad analysis fail,ad no important data");
                                } else {//返回错误码
                                    AdUtils2.logError(slotId, "no banner ad fail");
                                    loadFail(String.valueOf(bidLoadFail), "no ad resources returned");
                                }
                                return;
                            }
                        }
                        //广告数据解析成功
                        notifyLoadSuccess(BannerAdImpl.this, bannerListener);
                    } catch (Throwable e) {
                        // Any throwable in parsing or selection, including a throw from parsing
                        // cached data, ends as 23006.
                        LogUtil2.logError(e);
                        loadFail("23006", "unknow banner load fail");
                    }
                }

                @Override
                public void onFailure(Throwable tr) {
                    //adx请求失败上报
                    try {
                        // A network failure is tracked with a fixed code of 24002 and the
                        // throwable's text, together with the elapsed request time.
                        StatisticsImpl.Holder.INSTANCE.track("adx_load_fail", new TrackEvent().setEventLabel(slotId, requestId)
                                .setTarget(System.currentTimeMillis() - requestStartTime, "24002", tr.toString()));
                        //请求失败,使用缓存广告
                        String selectAd = AdCacheManager.Holder.INSTANCE.getCachedAd(2);
                        if (!TextUtils.isEmpty(selectAd)) {
                            adResponse = AdUtils2.parseResponse(selectAd);
                        }
                        if (adResponse != null) {
                            notifyLoadSuccess(BannerAdImpl.this, bannerListener);
                        }else{
                            LogUtil2.logErrorMessage(tr, "banner ad request fail");
                            // Reported as 23002 only when no response is available.
                            loadFail("23002", "network error,check network state");
                        }
                    }catch (Throwable e){
                        LogUtil2.logError(e);
                        loadFail("23002", "unknow banner load fail");
                    }
                }
            });
            //=====================================请求广告===============================================
        } catch (Throwable throwable) {
            // The outer catch covers failures before or during the post, such as URL or JSON
            // errors.
            LogUtil2.logErrorMessage(throwable, "banner ad load fail");
            loadFail("23009", "unknow ad load error");
        }
    }

    /**
     * 加载失败通知
     */
    public final void loadFail(String code, String message) {
        // Every failure path below is wrapped so that a throw from a listener or tracking is only
        // logged.
        try {
            // On a first load the failure reaches the caller, but only if the timeout has not
            // already fired. During a refresh the visible ad stays, and the caller hears nothing.
            if (bannerView == null || bannerView.getParent() == null) {
                //超时关闭检测
                if (loadTimeout != null) {
                    // When tryFire returns false, the method returns before the listener
                    // call and before sdk_load_fail tracking, so nothing is reported.
                    if (!loadTimeout.tryFire()) {
                        return;
                    }
                }
                //加载失败回调
                if (bannerListener != null) {
                    // Reached when there was no pending timeout or tryFire returned true.
                    bannerListener.onBannerLoadFail(new ResultInfo(code, message));
                }
            } else {
                //关闭超时检测
                if (loadTimeout != null) {
                    // The tryFire result is ignored here. The timeout is consumed only so it
                    // cannot later report a second failure for this refresh.
                    loadTimeout.tryFire();
                    loadTimeout = null;
                }
                // A failed refresh schedules another attempt after the full interval, so rotation
                // continues.
                startRefreshTimer();
            }
            //上报 sdk_load_fail
            StatisticsImpl.Holder.INSTANCE.track("sdk_load_fail", new TrackEvent().setEventAction(slotId, requestId, "a0").setTarget(System.currentTimeMillis() - loadStartTime, code, message));
        } catch (Throwable e) {
            // Tracking errors are swallowed, so callers of loadFail never see an exception.
            LogUtil2.logError(e);
        }
    }

    /**
     * 加载广告成功通知
     */
    public static void notifyLoadSuccess(BannerAdImpl ad, StarsAdManage.StarsBannerListener bannerListener) {
        try {
            // This uses the same first-load versus refresh split as loadFail.
            if (ad.bannerView == null || ad.bannerView.getParent() == null) {
                //超时关闭检测
                if (ad.loadTimeout != null) {
                    // A false result means the timeout already delivered a failure, so the late
                    // success is dropped. onLoadSuccess does not run, and the listener is not
                    // called.
                    if (!ad.loadTimeout.tryFire()) {//超时已经回调
                        AdUtils2.logInfo(ad.slotId, "load success but request timeout");
                        return;
                    }
                }
                //请求广告回调
                ad.onLoadSuccess();
                // onLoadSuccess runs first, so loaded, bidToken and adKey are set before the
                // caller may call getBannerView from this callback.
                if (bannerListener != null) {
                    bannerListener.onBannerLoadSuccess(ad);
                }
            } else {
                //关闭超时检测
                if (ad.loadTimeout != null) {
                    // Plain cancel is used here, not tryFire, so during a refresh a
                    // success that arrives after the timeout still renders.
                    ad.loadTimeout.cancel();
                    ad.loadTimeout = null;
                }
                //请求广告回调
                ad.onLoadSuccess();
                //加载广告
                ad.showStartTime = System.currentTimeMillis();
                // The existing view is reused with the new response and bidding info, without
                // going back through getBannerView.
                ad.bannerView.render(ad.adSlot, ad.adResponse, ad.biddingInfo);
            }
        } catch (Exception e) {
            // Render or callback exceptions are logged only. No failure is reported to the caller,
            // and no show-fail event is tracked.
            LogUtil2.logErrorMessage(e, "banner ad analysis fail");
        }
    }

    /**@return 广告显示视图
     */
    public View getBannerView() {
        // Returns the view when it rendered; otherwise it reports through showFail and returns
        // null.
        try {
            // When loaded is false, no view is built, and the failure is reported as expired with
            // 23004. That happens before any successful load and after destroyAd.
            if (loaded) {
                showStartTime = System.currentTimeMillis();
                //存在则不用再次初始化
                if (bannerView == null) {
                    bannerView = new BannerAdView(adResponse, adSlot, slotConfig, bidToken, biddingInfo, new BannerAdView.Callback() {
                        @Override
                        public void onShow(Activity activity) {
                            try {
                                AdUtils2.logInfo(slotId, "banner ad show");
                                // The cache entry is marked used as soon as a show is reported,
                                // even if the activity turns out to be null.
                                AdCacheManager.Holder.INSTANCE.markUsed(adKey);
                                if (activity == null) {
                                    showFail("23004", "banner ad render error,find activity is null");
                                } else {
                                    showActivity = activity;
                                    // Registered once per instance, so repeated shows after
                                    // refreshes do not add duplicate listeners.
                                    if (lifecycleListener == null) {
                                        lifecycleListener = new ActivityLifecycleManager.LifecycleListener() {
                                            @Override
                                            public void onActivityEvent(ActivityLifecycleManager.ActivityEvent event, Activity activity) {
                                                try {
                                                    // Events from other activities are ignored, so
                                                    // several banners in different screens do not pause
                                                    // or destroy each other.
                                                    if (showActivity != null && AdUtils2.isSameActivity(showActivity, activity)) {
                                                        // Cases are matched by the enum constant's declared
                                                        // position. Reordering ActivityEvent's constants
                                                        // would send events to the wrong branch. Ordinal 0
                                                        // and any ordinal above 5 are ignored.
                                                        switch (event.ordinal()) {
                                                            case 1:
                                                                handleDeepLinkEnd(BannerAdImpl.this);//处理后台应用拉起逻辑
                                                                break;
                                                            case 2:
                                                                handleDeepLinkFail(BannerAdImpl.this);//恢复计时并检测深度链接是否失败
                                                                break;
                                                            case 3:
                                                                //暂停计时
                                                                if (refreshTimer != null) {
                                                                    refreshTimer.pause();
                                                                }
                                                                if (bannerView != null) {
                                                                    try {
                                                                        // The paused flag is set on the view before its own
                                                                        // countdown and shake hint are paused.
                                                                        bannerView.paused = true;
                                                                        if (bannerView.countDownTimer != null) {
                                                                            bannerView.countDownTimer.pause();
                                                                        }
                                                                        if (bannerView.shakeHintView != null) {
                                                                            bannerView.shakeHintView.pause();
                                                                        }
                                                                    } catch (Throwable e) {
                                                                        LogUtil2.logError(e);
                                                                    }
                                                                }
                                                                break;
                                                            case 4:
                                                                handleDeepLinkStart(BannerAdImpl.this);//切入后台则启动后台计时
                                                                break;
                                                            case 5://释放activity
                                                                // The displaying activity's release event tears down
                                                                // the ad and unregisters this listener.
                                                                destroyAd();
                                                                break;
                                                        }
                                                    }
                                                } catch (Exception e) {

                                                }
                                            }
                                        };
                                        // Only a weak reference is added. The lifecycleListener
                                        // field keeps the listener alive until destroyAd removes
                                        // and clears it.
                                        ActivityLifecycleManager.Holder.INSTANCE.listeners.add(new WeakReference<>(lifecycleListener));
                                    }
                                    if (adListener != null) {
                                        adListener.onBannerAdShow();
                                    }
                                    // The tracked ratio is the first bid's price when the response
                                    // carries one, otherwise 0.
                                    int ratio = 0;
                                    if (AdUtils2.hasBidPrice(adResponse)) {
                                        ratio = adResponse.bids.get(0).price;
                                    }
                                    TrackEvent showEvent = new TrackEvent().setEventAction(slotId, requestId, "a0");
                                    showEvent.ratio = ratio;
                                    showEvent.duration = System.currentTimeMillis() - showStartTime;
                                    StatisticsImpl.Holder.INSTANCE.track("sdk_show_success", showEvent);
                                    // Each successful show, including the one after a refresh
                                    // render, schedules the next refresh.
                                    startRefreshTimer();
                                }
                            }catch (Throwable e){
                                LogUtil2.logError(e);
                            }
                        }

                        @Override
                        public void onClose() {
                            if (adListener != null) {
                                adListener.onBannerAdClose();
                            }
                            AdUtils2.logDebug(slotId, "banner ad close");
                            // Closing the banner destroys the whole ad, which also cancels
                            // refreshing.
                            destroyAd();
                        }
                    });
                    // The banner fills whatever container the caller adds it to.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    bannerView.setLayoutParams(layoutParams);
                }
                //存在且当前有效,则返回
                if (bannerView.renderSuccess) {
                    return bannerView;
                } else {
                    AdUtils2.logError(slotId, "banner ad show fail,render error");
                    AdCacheManager.Holder.INSTANCE.markUsed(adKey);
                    showFail("23004", "banner ad render error,please retry");
                }
            } else {
                AdUtils2.logError(slotId, "banner ad show fail,ad is expired");
                showFail("23004", "banner ad is expired");
            }
        } catch (Throwable e) {
            LogUtil2.logErrorMessage(e, "banner ad render fail");
            // An unexpected error also marks the cache entry used, so the same cached ad is not
            // offered again.
            AdCacheManager.Holder.INSTANCE.markUsed(adKey);
            showFail("23004", "unknow ad show error");
        }
        // Every path that does not return the rendered view ends here with null.
        return null;
    }
    /**
     * 广告显示失败通知
     */
    public final void showFail(String code, String message) {
        try {
            // With no attached view, the caller's show-error listener is told. With an attached
            // view the error is hidden from the caller, and the refresh timer is restarted, as in
            // loadFail.
            if (bannerView == null || bannerView.getParent() == null) {
                if (adListener != null) {
                    adListener.onBannerAdShowError(new ResultInfo(code, message));
                }
            } else {
                startRefreshTimer();
            }
            // Tracked on both paths, with duration measured from showStartTime.
            StatisticsImpl.Holder.INSTANCE.track("sdk_show_fail", new TrackEvent().setEventAction(slotId, requestId, "a0").setTarget(System.currentTimeMillis() - showStartTime, code, message));
        } catch (Throwable e) {
            LogUtil2.logError(e);
        }
    }

    /**
     * 请求广告成功回调
     */
    public final void onLoadSuccess() {
        // Called only from notifyLoadSuccess, after the timeout check has passed.
        try {
            AdUtils2.logInfo(slotId, "banner ad load success");
            // A new BiddingInfo per load drops the price and loss data of the previous load.
            biddingInfo = new BiddingInfo();
            this.bidToken = DebugFlags2.getBidToken(adResponse);//初始化token
            // Read before loaded is set. A response with no bids throws here and is logged, and
            // loaded keeps its earlier value.
            adKey = adResponse.bids.get(0).adId;//缓存广告key
            loaded = true;
            DeepLinkEvents.onAdLoaded();
            //上报 sdk_load_success
            int ratio = adResponse.bids.get(0).price;
            StatisticsImpl.Holder.INSTANCE.track("sdk_load_success", new TrackEvent().setEventAction(slotId, requestId, "a0").setRatioAndDuration(ratio, System.currentTimeMillis() - loadStartTime));
        }catch (Throwable e){
            LogUtil2.logError(e);
        }
    }

    /**
     * 应用回到前台后检测手机是否被拉起广告app
     */
    public static void handleDeepLinkEnd(BannerAdImpl ad) {
        if (ad.bannerView != null) {
            try {
                // takeDuration returns -1 when no background period was started. Only
                // handleDeepLinkStart starts one, after a deep-link click.
                long backgroundDuration = BackgroundTimer.Holder.INSTANCE.takeDuration();
                if (backgroundDuration != -1) {//点击广告后有切入了后台
                    LogUtil2.getTagged().d("dp background duration:" + backgroundDuration);
                    // End URLs are reported only when the response carries tracking data with a
                    // non-empty end list.
                    if (AdUtils2.hasBidTracking(ad.bannerView.adResponse)) {
                        if (AdUtils2.isNotEmpty(ad.bannerView.adResponse.bids.get(0).trackUrls.deepLinkEndUrls)) {
                            DeepLinkEvents.reportDeepLink("DEEPLINK_END", ad.bannerView.bidToken, ad.bannerView.adResponse.bids.get(0).trackUrls.deepLinkEndUrls);
                        }
                    }
                    // The background duration is tracked from the view's own slot and request ids,
                    // which match the response it rendered.
                    StatisticsImpl.Holder.INSTANCE.track("sdk_dp_reception", new TrackEvent().setEventInfo(ad.bannerView.slotId, ad.bannerView.requestId, backgroundDuration));
                } else {//没有切入后台
                    LogUtil2.getTagged().d("no dp start");
                }
            } catch (Throwable e) {
                LogUtil2.logError(e);
            }
        }
    }


    /*
     * 应用切入后台触发
     *
     */
    public static void handleDeepLinkStart(BannerAdImpl ad) {
        // Nothing happens unless the view recorded a deep-link click.
        if (ad.bannerView != null) {
            try {
                boolean isDpClick = ad.bannerView.deepLinkClicked;
                // The flag is cleared first, so repeated background events after one click report
                // only once. This also stops handleDeepLinkFail from treating the click as failed.
                if (isDpClick) {//已经调dp,防止多次调用
                    ad.bannerView.deepLinkClicked = false;
                    LogUtil2.getTagged().d("deeplink background start");
                    if (AdUtils2.hasBidTracking(ad.bannerView.adResponse)) {
                        if (AdUtils2.isNotEmpty(ad.bannerView.adResponse.bids.get(0).trackUrls.deepLinkStartUrls)) {
                            DeepLinkEvents.reportDeepLink("DEEPLINK_START", ad.bannerView.bidToken, ad.bannerView.adResponse.bids.get(0).trackUrls.deepLinkStartUrls);
                        }
                    }
                    //记录切入后台的时间
                    BackgroundTimer.Holder.INSTANCE.startTime = System.currentTimeMillis();
                    //上报 sdk_dp_background
                    StatisticsImpl.Holder.INSTANCE.track("sdk_dp_background", new TrackEvent().setEventInfo(ad.bannerView.slotId, ad.bannerView.requestId, 0L));
                    AdUtils2.logDebug(ad.bannerView.slotId, "deeplink success");
                    // Leaving for the background after a deep-link click is counted as the deep
                    // link succeeding.
                    EventReporter.Holder.INSTANCE.report("DEEPLINK_SUCCESS", ad.bannerView.adResponse,
                            ad.bannerView.adSlot.mediaId, ad.bannerView.slotId, ad.bannerView.requestId);
                }
            } catch (Throwable e) {
                LogUtil2.logError(e);
            }
        }
    }

    /*
     * 应用回到前台后检测手机是否被拉起广告app,且广告不是点击状态
     *
     */
    public static void handleDeepLinkFail(BannerAdImpl ad) {
        // Resumes everything paused by the pause branch of the lifecycle listener. Resume is
        // called even if nothing was paused.
        if (ad.refreshTimer != null) {
            ad.refreshTimer.resume();
        }
        if (ad.bannerView != null) {
            try {
                if (ad.bannerView.countDownTimer != null) {
                    ad.bannerView.countDownTimer.resume();
                }
                if (ad.bannerView.shakeHintView != null) {
                    ad.bannerView.shakeHintView.resume();
                }
                // A click flag still set here means no background event followed the deep-link
                // click. It is counted as a failed deep link, and the landing page is opened
                // instead.
                if (ad.bannerView.deepLinkClicked) {
                    ad.bannerView.deepLinkClicked = false;
                    EventReporter.Holder.INSTANCE.report("DEEPLINK_FAIL", ad.bannerView.adResponse,
                            ad.bannerView.adSlot.mediaId, ad.bannerView.slotId, ad.bannerView.requestId);
                    EventReporter.Holder.INSTANCE.openLandingPage(ad.bannerView.context, ad.bannerView.adResponse, null);
                }
            } catch (Throwable e) {
                LogUtil2.logError(e);
            }
        }
    }

    /**
     * 设置广告刷新时间(轮播广告)
     */
    public void setRefreshInterval(int refreshInterval) {
        // A non-zero value is clamped to 30 to 120 seconds, and 0 disables refreshing. For
        // example, 10 becomes 30, 200 becomes 120, and -5 becomes 30 because it is non-zero and
        // below 30.
        this.refreshInterval = refreshInterval;
        if (refreshInterval != 0) {
            if (refreshInterval < 30) {
                this.refreshInterval = 30;
            }
            if (refreshInterval > 120) {
                this.refreshInterval = 120;
            }
        }

    }

    /**
     * 启动刷新定时器
     */
    public final void startRefreshTimer() {
       // Does nothing when refreshInterval is 0, which is the default and the value after
       // destroyAd.
       try {
            //启动刷新
            if (refreshInterval > 0) {
                // The old timer is cancelled so each call leaves exactly one pending refresh.
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer = null;
                }
                // The interval is in seconds and the timer takes milliseconds, so 30 becomes
                // 30,000.
                refreshTimer = new CountDownTimer(((long) refreshInterval) * 1000) {
                    @Override
                    public void onFinish() {
                        // After destroyAd these are null, so a timer that still fires does not
                        // start a load.
                        if (adSlot != null && showActivity != null && bannerListener != null) {
                            requestId = UUID.randomUUID().toString();
                            if (!TextUtils.isEmpty(adSlot.customRequestId)) {
                                // loadAd prefers a custom id. Replacing it with the new UUID keeps
                                // a refresh from reusing the caller's original id.
                                adSlot.customRequestId = requestId;
                            }
                            adSlot.requestId = requestId;
                            // The refresh reuses the normal load path. Because the view is
                            // attached, the result re-renders it rather than calling the listener.
                            loadAd(adSlot, showActivity, bannerListener);
                        }
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }
                };
                AdUtils2.logInfo(slotId, "start refresh timer");
                refreshTimer.start();
            }
        } catch (Throwable e) {
            LogUtil2.logError(e);
        }
    }

    /**
     * 广告竞争失败,调
     */
    public void onBiddingFail(String code, String message) {
        // The message is treated as the winning price and the code as the loss reason. Both are
        // written into biddingInfo before lose reporting.
        try {
            //有竞败上报地址则上报
            if (AdUtils2.hasBidTracking(adResponse) && AdUtils2.isNotEmpty(adResponse.bids.get(0).trackUrls.loseUrls)) {
                if (biddingInfo != null) {
                    biddingInfo.setPrice(message);
                    biddingInfo.setLossReason(code);
                }
                DeepLinkEvents.reportBidding("LOSE", bidToken, adResponse.bids.get(0).trackUrls.loseUrls, biddingInfo);
            }
            //移除竞价失败的缓存广告
            AdCacheManager.Holder.INSTANCE.remove(adKey);
            //上报 bidding_fail
            StatisticsImpl.Holder.INSTANCE.track("bidding_fail", new TrackEvent().setEventRatioTag(slotId, requestId, "a0", DebugFlags2.parsePrice(message), code));
        } catch (Throwable e) {
            LogUtil2.logError(e);
        }
    }

    /**
     * 广告竞胜,调
     */
    public void onBiddingWin(String price) {
        // The win price depends on the slot's charge type, and win URLs are reported only when
        // present.
        try {
            //有竞胜上报地址则上报
            if (AdUtils2.hasBidTracking(adResponse) && AdUtils2.isNotEmpty(adResponse.bids.get(0).trackUrls.winUrls)) {
                // A non-zero charge type reports the caller's price; otherwise the ad's own bid
                // price is used. With a bid price of 500 and a caller price of "450", charge type
                // 0 reports "500" and any other type reports "450". A null slotConfig also uses
                // the bid price.
                if (slotConfig != null && slotConfig.getChargeType() != 0) {
                    if (biddingInfo != null) {
                        biddingInfo.setPrice(price);
                    }
                } else {
                    if (biddingInfo != null) {
                        biddingInfo.setPrice(String.valueOf(adResponse.bids.get(0).price));
                    }
                }
                //广告竞胜,立即上报
                DeepLinkEvents.reportBidding("WIN", bidToken, adResponse.bids.get(0).trackUrls.winUrls, biddingInfo);
            }
            //上报 bidding_success
            StatisticsImpl.Holder.INSTANCE.track("bidding_success", new TrackEvent().setEventRatio(slotId, requestId, "a0", DebugFlags2.parsePrice(price)));
        } catch (Throwable e) {
            LogUtil2.logError(e);
        }
    }


    /**
     * 销毁
     */
    public void destroyAd() {
        // Order matters here: the cache entry is removed while adKey still holds its value, before
        // the key is cleared below.
        try {
            AdUtils2.logDebug(slotId, "banner ad destroy");
            //移除缓存广告
            if (!TextUtils.isEmpty(adKey)) {
                AdCacheManager.Holder.INSTANCE.remove(adKey);
            }
            if (adListener != null) {
                adListener = null;
            }
            if (bannerView != null) {
                // The view is destroyed and released, so a later getBannerView would build a new
                // one. loaded being false stops that first.
                bannerView.destroy();
                bannerView = null;
            }
            if (adResponse != null) {
                adResponse = null;
            }
            if (slotConfig != null) {
                slotConfig = null;
            }
            // Both timers are cancelled so neither a pending timeout nor a refresh can act on the
            // cleared state.
            if (loadTimeout != null) {
                loadTimeout.cancel();
                loadTimeout = null;
            }
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
            if (adSlot != null) {
                adSlot = null;
            }
            if (lifecycleListener != null) {
                // Unregistering from the lifecycle manager and dropping the strong reference
                // together stop further activity events.
                ActivityLifecycleManager.Holder.INSTANCE.removeListener(lifecycleListener);
                lifecycleListener = null;
            }
            if (bannerListener != null) {
                bannerListener = null;
            }
            if (showActivity != null) {
                showActivity = null;
            }
            if (biddingInfo != null){
                biddingInfo = null;
            }
            // After this, getBannerView reports the ad as expired, and startRefreshTimer does
            // nothing. String fields become empty strings rather than null.
            loaded = false;
            refreshInterval = 0;
            adKey = "";
            bidToken = "";
            requestId = "";
        } catch (Throwable e) {
            LogUtil2.logError(e);
        }
    }
}
