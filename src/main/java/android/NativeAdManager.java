/*
 * Drives one native ad slot from request to teardown: setup stores the host views and callback,
 * finds or creates an ATNativeView inside the parent layout and calls requestAd, which builds an
 * ATNative loader, attaches size extras in configureRequest and starts the request. On a load the
 * listener moves to the main thread through runOnMainThread and calls showNativeAd. showNativeAd
 * takes the loaded NativeAd, wires event, dislike and download listeners, renders it as a template
 * or self-rendered ad, and frees the previously shown ad on a later main-thread pass.
 * requestCounter is shared by all of these: requestAd and release each increment it, and every
 * load callback checks its captured number against it, so stale loads are dropped or destroyed.
 * When fullHeight is false, a one-shot layout listener measures the rendered ad, keeps the result
 * in lastHeight and pushes it as a minimum height onto adView and its host through applyHeight.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 统一管理 Native 广告生命周期：加载、渲染、显示和释放。
 */
public class NativeAdManager {

    /**
     * 广告加载、展示和关闭状态回调。
     */
    public interface AdStateCallback {
        /**
         * Called from handleLoaded on the main thread, after nativeLoader has been set and just
         * before showNativeAd runs.
         */
        void onNativeAdLoaded();

        /**
         * Fired only on the template (express) path, right after renderAdContainer binds the ad
         * into adView.
         */
        void onAdShown();

        /**
         * Fired when the ad's close button is tapped, before destroy tears the slot down.
         */
        void onAdClosed();

        /**
         * Fired only on the self-rendered path, after adContainer has been filled and bound into
         * adView.
         */
        void onAdRendered();
    }

    /**
     * Request generation number. requestAd captures the incremented value for its listener, and
     * release increments it again, so a load that finishes after a release or a newer request no
     * longer matches the current value.
     */
    public final AtomicInteger requestCounter = new AtomicInteger(0);

    /**
     * Used to build the loader, to read display metrics and to initialise the ad library. The
     * download callbacks cast it to Activity, so they assume an Activity context.
     */
    public Context context;
    public String placementId;

    /**
     * Host that createAdView fills with adView; applyHeight prefers it over adView's own parent
     * when it sets minimum heights.
     */
    public FrameLayout parentLayout;
    /**
     * Layout for self-rendered ads: NativeAdRenderer2.render fills it and renderAdContainer places
     * it inside adView.
     */
    public View adContainer;
    public ATNativeView adView;

    /**
     * May be null; every call site checks it first, so a manager without a callback still loads
     * and shows ads.
     */
    public AdStateCallback callback;

    /**
     * Ad currently bound to adView. showNativeAd replaces it, and release destroys it and sets it
     * to null.
     */
    public NativeAd nativeAd;
    /**
     * Set only in handleLoaded, and only for a load that passes the request-number check; release
     * clears it.
     */
    public ATNative nativeLoader;

    /**
     * Last positive height measured by syncHeight. applyCachedHeight falls back to it while adView
     * has no height yet, and clearHeight resets it to 0.
     */
    public int lastHeight;
    public boolean fullHeight;

    /**
     * Both checks must pass before any field is written, so a call that returns early leaves the
     * previous configuration in place. The fields are stored before createAdView because it reads
     * fullHeight to choose the layout height. requestAd then needs context, placementId and
     * adView.
     */
    public void setup(
            Context context,
            String placementId,
            String adType,
            FrameLayout parentLayout,
            View adContainer,
            AdStateCallback callback,
            boolean fullHeight
    ) {
        // Only a result of 0 continues; any other value runs the matching CheckCode handler and
        // returns without touching state.
        switch (JniBridge.x2(134810948)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }

        // The result of ChatManager.canShow for adType is passed through JniBridge.ji; a 0 result
        // ends setup with no view created and no request made.
        if (JniBridge.ji(ChatManager.canShow(adType) ? 1 : 0, -1886952813, 1080749623, 980696697) == 0) {
            return;
        }

        this.context = context;
        this.placementId = placementId;
        this.parentLayout = parentLayout;
        this.adContainer = adContainer;
        this.callback = callback;
        this.fullHeight = fullHeight;

        // When parentLayout fails the check in createAdView, adView is null and configureRequest
        // later returns without calling makeAdRequest. requestCounter is still incremented in that
        // case.
        this.adView = createAdView(parentLayout);
        requestAd();
    }

    /**
     * Can be called repeatedly. adView itself is kept, so a later setup on the same parent finds
     * and reuses it.
     */
    public void release() {
        // Incrementing first invalidates any load still in flight, so its callbacks take the stale
        // path instead of showing an ad into a released slot.
        requestCounter.incrementAndGet();

        if (JniBridge.jo(nativeAd, 1518213073, -36133534, 1379860590) != null) {
            try {
                // Errors from the ad's teardown are swallowed so the rest of release still runs.
                nativeAd.destory();
            } catch (Throwable ignored) {
            }
            nativeAd = null;
        }

        if (JniBridge.jo(adView, 999613825, -1847477437, 1609362463) != null) {
            try {
                // Only the children are removed; adView stays attached to its parent.
                adView.removeAllViews();
            } catch (Throwable ignored) {
            }
        }

        // Resets lastHeight and lowers the minimum height of adView and its host to 0, which
        // collapses the slot.
        clearHeight();
        nativeLoader = null;
        fullHeight = false;
    }

    /**
     * Passes the same switch pattern as setup; only a 0 result reaches release. The dislike
     * listener calls this method when the close button is tapped.
     */
    public void destroy() {
        switch (JniBridge.x1(1737873792)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        release();
    }

    /**
     * Reuses the first ATNativeView already in parent. Only when none is found does it clear
     * parent and add a fresh one, so repeated setup calls on one parent do not stack ad views.
     */
    public final ATNativeView createAdView(FrameLayout parent) {
        if (JniBridge.jo(parent, 2049678326, 195251653, -2079234834) == null) {
            return null;
        }

        // Checks the children in order and returns at the first child that passes the ATNativeView
        // check.
        for (int index = 0; !JniBridge.jge(index, parent.getChildCount(), 902557366, 1004547759, -72191292); index++) {
            View child = parent.getChildAt(index);
            if (JniBridge.ji(JniBridge.i(child, ATNativeView.class) ? 1 : 0, 1248623584, -1150099352, 75966805) != 0) {
                return (ATNativeView) child;
            }
        }

        // Every other child is removed. For example, a parent holding only a placeholder TextView
        // loses it before the new ad view is added.
        parent.removeAllViews();
        ATNativeView nativeAdView = new ATNativeView(parent.getContext());
        // fullHeight gives MATCH_PARENT; otherwise the height comes from ConstEncrypt.a. Width
        // always matches the parent.
        int height = JniBridge.ji(fullHeight ? 1 : 0, -252868546, 1217588422, 1306973733) != 0
                ? FrameLayout.LayoutParams.MATCH_PARENT
                : ConstEncrypt.a(-487505650, -392754131);
        parent.addView(
                nativeAdView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        );
        return nativeAdView;
    }

    /**
     * Each call starts an independent load. The most recent call is the only one whose number can
     * still match requestCounter, so an earlier load that completes later is discarded.
     */
    public final void requestAd() {
        int currentRequest = requestCounter.incrementAndGet();
        final ATNative[] pendingLoader = new ATNative[1];
        ATNative loader = new ATNative(context, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // The switch runs before the staleness check, so a non-zero result drops the load
                // without destroying the loaded ad.
                switch (JniBridge.x2(-1400021582)) {
                    case 0:
                        break;
                    case 1:
                        CheckCodeOneHandler.handle();
                        return;
                    case 2:
                        CheckCodeTwoHandler.handle();
                        return;
                    case 3:
                        CheckCodeThreeHandler.handle();
                        return;
                    default:
                        CheckCodeOtherHandler.handle();
                        return;
                }

                Logger2.log(StringEncrypt.r(new int[]{51806, 29499, 47148, 61188, 11890, 32322, 33020, 51235, 557,
                        25932, 41881, 59880, 24506, 7448, 53132, 37023}, 1736216587));

                // A stale load still holds an ad in its loader. destroyAdOf pulls that ad out and
                // destroys it, and no manager field is touched.
                if (!JniBridge.jeq(currentRequest, requestCounter.get(), 1866010002, -963870580, 1546403779)) {
                    destroyAdOf(pendingLoader[0]);
                    return;
                }

                // The work moves to the main thread because handleLoaded touches views; the
                // captured number and loader reference travel with it.
                runOnMainThread(() -> handleLoaded(currentRequest, pendingLoader));
            }

            // Runs on the main thread, possibly after a delay from runOnMainThread.
            private void handleLoaded(int loadRequest, ATNative[] loaderRef) {
                switch (JniBridge.x(1575290868)) {
                    case 0:
                        break;
                    case 1:
                        CheckCodeOneHandler.handle();
                        return;
                    case 2:
                        CheckCodeTwoHandler.handle();
                        return;
                    case 3:
                        CheckCodeThreeHandler.handle();
                        return;
                    default:
                        CheckCodeOtherHandler.handle();
                        return;
                }

                // Checked again because release or a newer requestAd can run between posting and
                // running. The ad is destroyed in that case as well.
                if (!JniBridge.jeq(loadRequest, requestCounter.get(), 2088710388, 1004114103, -1304489314)) {
                    destroyAdOf(loaderRef[0]);
                    return;
                }

                // nativeLoader must be set before showNativeAd, which returns early when it is
                // null.
                nativeLoader = loaderRef[0];
                if (JniBridge.jo(callback, 317601699, 1371249455, -1228136879) != null) {
                    callback.onNativeAdLoaded();
                }

                showNativeAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError errorInfo) {
                // Failures from superseded requests are ignored so they cannot clear the height of
                // a newer ad.
                if (!JniBridge.jeq(currentRequest, requestCounter.get(), 2068420779, -2140566590, 247046580)) {
                    return;
                }

                Logger2.log(StringEncrypt.r(new int[]{51806, 29499, 47148, 61188, 11890, 32322, 33020, 51235, 557,
                        25932, 41881, 59880, 24506, 7448, 53167, 37018, 23266, 4823, 38068, 20608}, 1736216587)
                        + errorInfo.getFullErrorInfo());
                // A failed current load collapses the slot: clearHeight sets lastHeight to 0 and
                // applies a 0 minimum height.
                runOnMainThread(NativeAdManager.this::clearHeight);
            }
        });

        pendingLoader[0] = loader;

        // 注册广告源状态监听器
        loader.setAdSourceStatusListener(new AdSourceStatusLogger());

        // 注册多次加载回调监听器
        loader.setAdMultipleLoadedListener(new AdMultipleLoadedListener());

        // Listeners are registered before this call so no callback from the request can be missed.
        configureRequest(loader);
    }

    /**
     * When either loader or adView fails the check, no request is made and no listener on this
     * loader will fire.
     */
    public final void configureRequest(ATNative loader) {
        if (JniBridge.jo(loader, -2098613075, -1484404319, -789196847) == null
                || JniBridge.jo(adView, -1753184078, -1632660339, -55136542) == null) {
            return;
        }

        // measureWidth returns adView's laid-out width, then the screen width, then 0.
        int widthPx = measureWidth();
        // With fullHeight and a context, the full screen height is requested. Otherwise the height
        // is derived from widthPx through JniBridge.h and JniBridge.j with 3 and 4, and a width of
        // 0 gives 0. Example: an adView not yet laid out on a 1080-pixel-wide screen gives widthPx
        // 1080, and heightPx then comes from that h/j chain applied to 1080.
        int heightPx = JniBridge.ji(fullHeight ? 1 : 0, -1635882385, -1193021200, -754702270) != 0
                && JniBridge.jo(context, -1049810690, 1028982079, 161586972) != null
                ? context.getResources().getDisplayMetrics().heightPixels
                : (widthPx > 0 ? JniBridge.j(JniBridge.h(widthPx, 3), 4) : 0);

        // The ad library is initialised with the application context right before every request.
        AdSdkInitializer2.init(context.getApplicationContext());

        // Three extras are sent: widthPx, heightPx and a ConstEncrypt.a value, each under a key
        // produced by StringEncrypt.r.
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put(StringEncrypt.r(new int[]{50772, 32574, 46101, 58164, 8831, 29260, 36064, 50236, 3594},
                -165829422), widthPx);
        localExtras.put(StringEncrypt.r(new int[]{50772, 32574, 46101, 58164, 8800, 29248, 36077, 50223, 3594,
                26962}, -165829422), heightPx);
        localExtras.put(StringEncrypt.r(new int[]{50776, 32575, 46104, 58122, 8812, 29306, 36076, 50221, 3595,
                26945, 44979, 58877}, -165829422), ConstEncrypt.a(-962448203, -859539050));
        loader.setLocalExtra(localExtras);
        loader.makeAdRequest();
    }

    /**
     * Runs on the main thread from handleLoaded. It does nothing unless nativeLoader was set for
     * the current request.
     */
    public final void showNativeAd() {
        if (JniBridge.jo(nativeLoader, -1753482781, 146874576, 1780706286) == null) {
            return;
        }

        // The scenario passed here comes from the same encoded array and key used for scenarioId
        // in buildShowConfig, so entry and show refer to one scenario.
        nativeLoader.entryAdScenario(StringEncrypt.r(new int[]{50769, 32570, 46104, 58114, 8830, 29248, 36059,
                50217, 3590, 27001, 44968, 58849, 21434, 4357, 50104, 40132}, -165829422));

        ATShowConfig showConfig = buildShowConfig();
        // 获取广告对象
        NativeAd loadedAd = nativeLoader.getNativeAd(showConfig);
        // When no ad is available the slot is collapsed and the previous ad stays in place.
        if (JniBridge.jo(loadedAd, 1659534385, 883799154, -1545700706) == null) {
            Logger2.log(StringEncrypt.r(new int[]{50763, 32563, 46085, 58136, 8744, 29269, 36072, 50217, 3585,
                    26947, 44982, 58860, 21435, 4358, 50119, 40091, 22250, 7829, 39157, 23759, 5381, 49876, 33061,
                    22344}, -165829422));
            clearHeight();
            return;
        }
        // The old ad is kept so the finally block can destroy it after the new one is bound;
        // nativeAd already points at the new ad from here on.
        final NativeAd previousAd = nativeAd;
        nativeAd = loadedAd;

        // 注册收益回调
        loadedAd.setAdRevenueListener(new AdRevenueListener());

        // 注册事件监听
        nativeAd.setNativeEventListener(new ATNativeEventExListener() {

            @Override
            public void onAdVideoStart(ATNativeAdView nativeAdView) {
                Logger2.log(StringEncrypt.r(new int[]{7103, 41684, 27126, 16108, 65424, 44974, 20810, 6599, 54248,
                        46312, 29274, 14345, 36474, 52472, 7775, 16754, 35599, 49982, 17687, 33043, 51452, 7987,
                        23772, 35571}, 543085867));
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView nativeAdView) {
                Logger2.log(StringEncrypt.r(new int[]{7103, 41684, 27126, 16108, 65424, 44974, 20810, 6599, 54248,
                        46312, 29274, 14345, 36474, 52472, 7775, 16754, 35599, 49982, 17687, 33029, 51430, 7990},
                        543085867));
            }

            // Progress ticks are ignored.
            @Override
            public void onAdVideoProgress(ATNativeAdView nativeAdView, int i) {
            }

            @Override
            public void onAdActReward(ATAdInfo entity, int type) {
                Logger2.log(StringEncrypt.r(new int[]{7103, 41684, 27126, 16108, 65424, 44974, 20810, 6599, 54248,
                        46312, 29274, 14345, 36474, 52472, 7752, 16760, 35615, 49929, 17693, 33079, 51433, 7968,
                        23754, 35517}, 543085867) + entity + StringEncrypt.r(new int[]{7165, 41621, 27120, 16096,
                        65425, 44970, 20760, 6594, 54223, 46247, 29248, 14345, 36431, 52385}, 543085867) + type);
            }

            @Override
            public void onAdActRewardSuccess(ATAdInfo entity) {
                // Only a 0 result lets the success log run.
                switch (JniBridge.x1(32656021)) {
                    case 0:
                        break;
                    case 1:
                        CheckCodeOneHandler.handle();
                        return;
                    case 2:
                        CheckCodeTwoHandler.handle();
                        return;
                    case 3:
                        CheckCodeThreeHandler.handle();
                        return;
                    default:
                        CheckCodeOtherHandler.handle();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{7103, 41684, 27126, 16108, 65424, 44974, 20810, 6599, 54248,
                        46312, 29274, 14345, 36474, 52472, 7752, 16760, 35615, 49929, 17693, 33079, 51433, 7968,
                        23754, 35540, 12354, 64494, 46329, 21919, 4239, 57218, 44873}, 543085867) + entity);
            }

            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                Logger2.log(StringEncrypt.r(new int[]{7103, 41684, 27126, 16108, 65424, 44974, 20810, 6599, 54248,
                        46312, 29274, 14345, 36474, 52472, 7744, 16758, 35611, 49961, 17693, 33075, 51451, 7991,
                        23754, 35517, 12349}, 543085867) + entity.toString());
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                Logger2.log(StringEncrypt.r(new int[]{7103, 41684, 27126, 16108, 65424, 44974, 20810, 6599, 54248,
                        46312, 29274, 14345, 36474, 52472, 7754, 16759, 35586, 49976, 17683, 33061, 51436, 8040,
                        23716}, 543085867) + entity.toString());
            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo entity, boolean isSuccess) {
                // Only a 0 result lets the deeplink log run.
                switch (JniBridge.x(-1884177569)) {
                    case 0:
                        break;
                    case 1:
                        CheckCodeOneHandler.handle();
                        return;
                    case 2:
                        CheckCodeTwoHandler.handle();
                        return;
                    case 3:
                        CheckCodeThreeHandler.handle();
                        return;
                    default:
                        CheckCodeOtherHandler.handle();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{7102, 41691, 27078, 16096, 65411, 44987, 20742, 6607, 54242,
                        46243, 29302, 14342, 36439, 52464, 7787, 16762, 35592, 49968, 17730}, 543085867)
                        + entity.toString() + StringEncrypt.r(new int[]{7164, 41624, 27121, 16113, 65415, 44991,
                        20767, 6613, 54198}, 543085867) + isSuccess);
            }
        });

        // 关闭按钮回调
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                // The callback is notified before destroy. destroy runs release, which increments
                // requestCounter, destroys the current nativeAd and clears heights, so a load
                // already in flight is discarded too.
                Logger2.log(StringEncrypt.r(new int[]{24121, 59218, 11376, 31594, 47638, 59944, 5324, 23617, 38510,
                        61806, 14300, 32143, 52220, 35198, 23500, 1265, 52866, 34478, 155, 50308, 36219, 23200, 6492,
                        53102, 30175, 48712, 61808, 4117, 21785, 39452}, -1262639834));
                if (JniBridge.jo(callback, 1090676789, 573173019, -1766705165) != null) {
                    callback.onAdClosed();
                }
                destroy();
            }
        });


        // 非全高时，提前按已知高度设置广告容器和父布局的最小高度
        if (JniBridge.ji(fullHeight ? 1 : 0, 1195839028, 1551429644, -291091227) == 0) {
            // Done before removeAllViews below, so the host keeps its previous size while the old
            // ad's views are gone.
            applyCachedHeight();
        }

        // 绑定新广告前清空旧视图
        adView.removeAllViews();

        // Stays null if the ATNativePrepareExInfo constructor throws.
        ATNativePrepareInfo prepareInfo = null;

        // The outer try/finally makes sure previousAd is freed even when rendering or binding
        // throws.
        try {
            try {
                // 渲染视图
                prepareInfo = new ATNativePrepareExInfo();
                // Template ads bring their own views; self-rendered ads are built into adContainer
                // first.
                if (JniBridge.ji(nativeAd.isNativeExpress() ? 1 : 0, 2073856963, -318626805, 1661410581) != 0) {
                    Logger2.log(StringEncrypt.r(new int[]{35294, 7988, 55597, 34116, 18473, 109, 58038, 41883},
                            -165829422));
                    // 模板广告
                    nativeAd.renderAdContainer(adView, null);
                    // A template ad counts as shown at this point; the self-rendered branch
                    // reports onAdRendered instead.
                    if (JniBridge.jo(callback, 183133534, -1968482138, 1977126693) != null) {
                        callback.onAdShown();
                    }
                } else {
                    Logger2.log(StringEncrypt.r(new int[]{35294, 7988, 55597, 34116, 41954, 7191, 60247},
                            -165829422));
                    // 自渲染广告
                    NativeAdRenderer2.render(
                            context,
                            nativeAd.getAdMaterial(),
                            adContainer,
                            prepareInfo,
                            fullHeight
                    );
                    // adContainer has already been populated by NativeAdRenderer2.render; this
                    // places it inside adView.
                    nativeAd.renderAdContainer(adView, adContainer);

                    if (JniBridge.jo(callback, 962059974, -1001759957, 142882608) != null) {
                        callback.onAdRendered();
                    }
                }
            } catch (Exception e) {
                // Render errors are only logged. Execution continues to the download wiring,
                // prepare and the visibility change.
                Logger2.log(StringEncrypt.r(new int[]{50814, 32575, 46122, 58126, 8813, 29249, 36049, 50236, 3595,
                        26954, 44968, 58838, 21377, 4371, 50060, 40064, 22181, 7879, 39155, 23744, 5378, 49881,
                        33074, 22312, 60861, 9760, 26907, 34938, 52582, 638, 29428, 45250, 59183, 15999, 30609,
                        47490, 31630, 15656, 62305, 41057, 24709, 13967}, -165829422) + e.getMessage());
            }

            // 自渲染广告且交互类型为 1 时，设置下载监听并更新 CTA 文本
            if (JniBridge.ji(nativeAd.isNativeExpress() ? 1 : 0, 1188355499, 680981752, -1680106610) == 0
                    && JniBridge.jeq(nativeAd.getAdMaterial().getNativeAdInteractionType(), 1, -1638978331,
                    -492266593, -1988229721)) {
                // The CTA view is read back from the prepareInfo handed to the renderer. The
                // listener is attached only when that view exists and is a TextView, and each
                // callback overwrites its text.
                if (JniBridge.jo(prepareInfo.getCtaView(), 661132365, -1893349729, 1574199311) != null) {
                    View ctaView = prepareInfo.getCtaView();
                    if (JniBridge.ji(JniBridge.i(ctaView, TextView.class) ? 1 : 0, -2141380022, 824133880,
                            1155258479) != 0) {
                        TextView ctaText = (TextView) ctaView;
                        // Every callback switches to the UI thread through the Activity context
                        // before writing the CTA text. Each one sets a fixed StringEncrypt string
                        // and logs the byte counts and app name.
                        nativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                            @Override
                            public void onDownloadUpdate(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                ((Activity) context).runOnUiThread(() -> {
                                    // Checked inside the UI-thread runnable, so a non-zero result
                                    // skips both the text update and the log.
                                    switch (JniBridge.x(-133486312)) {
                                        case 0:
                                            break;
                                        case 1:
                                            CheckCodeOneHandler.handle();
                                            return;
                                        case 2:
                                            CheckCodeTwoHandler.handle();
                                            return;
                                        case 3:
                                            CheckCodeThreeHandler.handle();
                                            return;
                                        default:
                                            CheckCodeOtherHandler.handle();
                                            return;
                                    }
                                    ctaText.setText(StringEncrypt.r(new int[]{12805, 48575, 26847, 65198},
                                            523790591));
                                    Logger2.log(StringEncrypt.r(new int[]{21736, 60813, 9872, 29116, 45255, 57587,
                                            7760, 22175, 40123, 64506, 15670, 30529, 49417, 33707, 20779, 3624,
                                            50205, 35961, 2625, 52834, 34751, 20584, 5050, 50600, 32533, 46270,
                                            64447, 6806}, 523790591) + totalBytes
                                            + StringEncrypt.r(new int[]{21675, 60800, 9889, 29089, 45250, 57567,
                                            7749, 22148, 40127, 64493, 15705}, 523790591) + currBytes
                                            + StringEncrypt.r(new int[]{21675, 60802, 9892, 29091, 45310, 57596,
                                            7761, 22165, 40160}, 523790591) + appName);
                                });

                            }

                            @Override
                            public void onDownloadStart(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                ((Activity) context).runOnUiThread(() -> {
                                    switch (JniBridge.x1(466586448)) {
                                        case 0:
                                            break;
                                        case 1:
                                            CheckCodeOneHandler.handle();
                                            return;
                                        case 2:
                                            CheckCodeTwoHandler.handle();
                                            return;
                                        case 3:
                                            CheckCodeThreeHandler.handle();
                                            return;
                                        default:
                                            CheckCodeOtherHandler.handle();
                                            return;
                                    }
                                    ctaText.setText(StringEncrypt.r(new int[]{12805, 48575, 26847, 65198},
                                            523790591));
                                    Logger2.log(StringEncrypt.r(new int[]{21736, 60813, 9872, 29116, 45255, 57587,
                                            7760, 22175, 40123, 64506, 15664, 30533, 49420, 33720, 20779, 3693,
                                            50249, 35938, 2650, 52855, 34738, 20550, 4993, 50597, 32516, 46248,
                                            64502}, 523790591) + totalBytes
                                            + StringEncrypt.r(new int[]{21675, 60800, 9889, 29089, 45250, 57567,
                                            7749, 22148, 40127, 64493, 15705}, 523790591) + currBytes
                                            + StringEncrypt.r(new int[]{21675, 60802, 9892, 29091, 45310, 57596,
                                            7761, 22165, 40160}, 523790591) + appName);
                                });

                            }

                            @Override
                            public void onDownloadPause(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                ((Activity) context).runOnUiThread(() -> {
                                    switch (JniBridge.x2(-1239013279)) {
                                        case 0:
                                            break;
                                        case 1:
                                            CheckCodeOneHandler.handle();
                                            return;
                                        case 2:
                                            CheckCodeTwoHandler.handle();
                                            return;
                                        case 3:
                                            CheckCodeThreeHandler.handle();
                                            return;
                                        default:
                                            CheckCodeOtherHandler.handle();
                                            return;
                                    }
                                    ctaText.setText(StringEncrypt.r(new int[]{13541, 46318, 26847, 65198},
                                            523790591));
                                    Logger2.log(StringEncrypt.r(new int[]{21736, 60813, 9872, 29116, 45255, 57587,
                                            7760, 22175, 40123, 64506, 15667, 30544, 49432, 33721, 20794, 3693,
                                            50249, 35938, 2650, 52855, 34738, 20550, 4993, 50597, 32516, 46248,
                                            64502}, 523790591) + totalBytes
                                            + StringEncrypt.r(new int[]{21675, 60800, 9889, 29089, 45250, 57567,
                                            7749, 22148, 40127, 64493, 15705}, 523790591) + currBytes
                                            + StringEncrypt.r(new int[]{21675, 60802, 9892, 29091, 45310, 57596,
                                            7761, 22165, 40160}, 523790591) + appName);
                                });

                            }

                            @Override
                            public void onDownloadFail(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                                ((Activity) context).runOnUiThread(() -> {
                                    // The failure and installed callbacks update the text without
                                    // any switch check.
                                    ctaText.setText(StringEncrypt.r(new int[]{2951, 46120, 26847, 65198},
                                            523790591));
                                    Logger2.log(StringEncrypt.r(new int[]{21736, 60813, 9872, 29116, 45255, 57587,
                                            7760, 22175, 40123, 64506, 15653, 30544, 49412, 33702, 20863, 3641,
                                            50258, 35961, 2639, 52858, 34716, 20605, 5004, 50612, 32530, 46305},
                                            523790591) + totalBytes
                                            + StringEncrypt.r(new int[]{21675, 60800, 9889, 29089, 45250, 57567,
                                            7749, 22148, 40127, 64493, 15705}, 523790591) + currBytes
                                            + StringEncrypt.r(new int[]{21675, 60802, 9892, 29091, 45310, 57596,
                                            7761, 22165, 40160}, 523790591) + appName);
                                });

                            }

                            @Override
                            public void onDownloadFinish(ATAdInfo adInfo, final long totalBytes, final String fileName, final String appName) {
                                // Unlike the other download callbacks, this check runs on the
                                // calling thread before the hop, so a non-zero result posts
                                // nothing.
                                switch (JniBridge.x2(54472342)) {
                                    case 0:
                                        break;
                                    case 1:
                                        CheckCodeOneHandler.handle();
                                        return;
                                    case 2:
                                        CheckCodeTwoHandler.handle();
                                        return;
                                    case 3:
                                        CheckCodeThreeHandler.handle();
                                        return;
                                    default:
                                        CheckCodeOtherHandler.handle();
                                        return;
                                }
                                ((Activity) context).runOnUiThread(() -> {
                                    ctaText.setText(StringEncrypt.r(new int[]{11852, 48784, 32093, 63766},
                                            523790591));
                                    Logger2.log(StringEncrypt.r(new int[]{21736, 60813, 9872, 29116, 45255, 57587,
                                            7760, 22175, 40123, 64506, 15653, 30552, 49411, 33699, 20780, 3621,
                                            50205, 35961, 2625, 52834, 34751, 20584, 5050, 50600, 32533, 46270,
                                            64447, 6806}, 523790591) + totalBytes
                                            + StringEncrypt.r(new int[]{21675, 60802, 9892, 29091, 45310, 57596,
                                            7761, 22165, 40160}, 523790591) + appName);
                                });

                            }

                            @Override
                            public void onInstalled(ATAdInfo adInfo, final String fileName, final String appName) {
                                ((Activity) context).runOnUiThread(() -> {
                                    ctaText.setText(StringEncrypt.r(new int[]{14036, 45795, 30784, 1275},
                                            523790591));
                                    Logger2.log(StringEncrypt.r(new int[]{21736, 60813, 9885, 29117, 45251, 57577,
                                            7773, 22172, 40118, 64507, 15623, 30481, 49420, 33722, 20783, 3587,
                                            50268, 35936, 2635, 52780}, 523790591) + appName);
                                });

                            }
                        });
                    }
                }
            }

            // 绑定数据
            nativeAd.prepare(adView, prepareInfo);
            // Shown only after prepare has bound the ad.
            adView.setVisibility(View.VISIBLE);
            // Full-height slots keep MATCH_PARENT and are never measured. Other slots re-measure
            // after layout so the minimum height follows the real content.
            if (JniBridge.ji(fullHeight ? 1 : 0, 1442052470, 1953001916, -738051561) == 0) {
                // 根据实际渲染出来的真实高度动态调整布局
                observeLayout();
            }
        } finally {
            // 旧广告延后到主线程下一轮再释放
            if (JniBridge.jo(adView, 1527148107, -1573317715, 212258619) != null) {
                // Destroying the old ad is posted so it happens on a later main-thread pass, after
                // the new ad has been attached. When adView fails the check, it is destroyed at
                // once; a null previousAd stops at destroyAd's own check.
                adView.post(() -> releaseAd(previousAd));
            } else {
                destroyAd(previousAd);
            }
        }
    }

    /**
     * 构建展示配置：展示场景和自定义扩展。
     */
    public final ATShowConfig buildShowConfig() {
        // Shared by showNativeAd and destroyAdOf so both pull ads from the loader with the same
        // scenario and custom extension.
        return new ATShowConfig.Builder()
                .scenarioId(StringEncrypt.r(new int[]{50769, 32570, 46104, 58114, 8830, 29248, 36059, 50217, 3590,
                        27001, 44968, 58849, 21434, 4357, 50104, 40132}, -165829422))
                .showCustomExt(StringEncrypt.r(new int[]{50769, 32570, 46104, 58114, 8830, 29248, 36059, 50217,
                        3590, 27001, 44968, 58849, 21434, 4357, 50104, 40086, 22256, 7878, 39138, 23745, 5387, 49891,
                        33061, 22289, 60845}, -165829422))
                .build();
    }

    /**
     * Thin wrapper used as the posted action for freeing the previous ad.
     */
    public final void releaseAd(NativeAd oldAd) {
        destroyAd(oldAd);
    }

    /**
     * Errors during teardown are swallowed, so freeing an ad never breaks the caller's flow.
     */
    public final void destroyAd(NativeAd ad) {
        if (JniBridge.jo(ad, -441719809, -1102293449, -1367472363) == null) {
            return;
        }
        try {
            ad.destory();
        } catch (Throwable ignored) {
        }
    }

    /**
     * 销毁已过期请求加载到的广告。
     */
    public final void destroyAdOf(ATNative loader) {
        // Used for stale loads. The ad is fetched from the loader only to destroy it, and any
        // error from fetching or destroying is swallowed.
        if (JniBridge.jo(loader, 1341170857, -1124972545, 110842251) != null) {
            try {
                NativeAd ad = loader.getNativeAd(buildShowConfig());
                if (JniBridge.jo(ad, 1723355654, 1589144345, -845575230) != null) {
                    ad.destory();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * The current looper is checked against the main looper via jac. When that check passes, the
     * action runs inline at once. Otherwise it is queued on the Activity's UI thread when context
     * passes the Activity check, or posted to a Handler on the main looper.
     */
    public final void runOnMainThread(Runnable action) {
        if (JniBridge.jac(Looper.myLooper(), Looper.getMainLooper(), 897388429, -9056055, 1066495385)) {
            action.run();
        } else if (JniBridge.ji(JniBridge.i(context, Activity.class) ? 1 : 0, 1346022955, -831921060,
                1808464042) != 0) {
            ((Activity) context).runOnUiThread(action);
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    /**
     * Only a 0 result from the switch goes on to reset lastHeight and lower both minimum heights
     * to 0.
     */
    public final void clearHeight() {
        switch (JniBridge.x1(631962138)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }
        lastHeight = 0;
        applyHeight(0);
    }

    /**
     * Only a 0 result from the switch goes on to schedule measurement.
     */
    public final void observeLayout() {
        switch (JniBridge.x(1520180627)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }

        // adView is captured at call time. syncHeight later compares the captured view with the
        // current adView via jac, so a slot that has since switched views can be told apart.
        ATNativeView view = adView;
        if (JniBridge.jo(view, 1491734264, 843780596, -1623675439) == null) {
            return;
        }

        // Posting delays registration until after the current main-thread message, following the
        // prepare and visibility change made in showNativeAd.
        view.post(() -> attachLayoutListener(view));
    }

    /**
     * 注册一次性的全局布局监听，布局完成后同步广告高度。
     */
    public final void attachLayoutListener(ATNativeView view) {
        switch (JniBridge.x(1752485496)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }

        // A dead observer cannot take listeners, so nothing is registered and this ad's height is
        // not synced.
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (JniBridge.ji(observer.isAlive() ? 1 : 0, -695444413, 423086405, 975316955) == 0) {
            return;
        }
        // The listener refers to itself through the array so it can unregister on its first run,
        // which makes it fire once per observeLayout call.
        final ViewTreeObserver.OnGlobalLayoutListener[] listenerRef =
                new ViewTreeObserver.OnGlobalLayoutListener[1];
        listenerRef[0] = () -> {
            // The observer is fetched again because the one captured at registration may no longer
            // be alive when the callback runs.
            ViewTreeObserver currentObserver = view.getViewTreeObserver();
            currentObserver.removeOnGlobalLayoutListener(listenerRef[0]);
            syncHeight(view);
        };
        observer.addOnGlobalLayoutListener(listenerRef[0]);
    }

    /**
     * Runs once after layout. The height comes from a fresh measurement, then from the lowest
     * visible child bottom, then from the current height. lastHeight is updated and applied only
     * when one of these is positive.
     */
    public final void syncHeight(ATNativeView view) {
        // The jac check of view against the current adView and a null check on view both have to
        // pass before anything is measured.
        if (!JniBridge.jac(view, adView, 338719963, -1168151395, 1542892187)
                || JniBridge.jo(view, -1968612573, -1688619719, -462857017) == null) {
            return;
        }

        int resolvedHeight = resolveHeight(view);
        if (resolvedHeight <= 0) {
            // 测量失败时，取可见子视图的最大底边加底部内边距
            int maxBottom = 0;
            // Children count only when their visibility fails the jeq check against a
            // ConstEncrypt.a value. Example: counted children with bottoms 300 and 520 give
            // maxBottom 520, which JniBridge.f then combines with getPaddingBottom.
            for (int index = 0; !JniBridge.jge(index, view.getChildCount(), -1234214680, 1252504486, 156328339); index++) {
                View child = view.getChildAt(index);
                if (!JniBridge.jeq(child.getVisibility(), ConstEncrypt.a(1498428899, -1396078794), 549668865,
                        1157690199, -1873147509)) {
                    maxBottom = Math.max(maxBottom, child.getBottom());
                }
            }
            if (maxBottom > 0) {
                resolvedHeight = JniBridge.f(maxBottom, view.getPaddingBottom());
            }
        }
        if (resolvedHeight <= 0) {
            // Last resort is the height the view currently has.
            resolvedHeight = view.getHeight();
        }
        // A zero or negative result leaves lastHeight and the current minimum heights unchanged.
        if (resolvedHeight > 0) {
            lastHeight = resolvedHeight;
            applyHeight(resolvedHeight);
        }
    }

    /**
     * Returns 0 when view fails the check or has no width yet, as it does before its first layout.
     */
    public final int resolveHeight(ATNativeView view) {
        if (JniBridge.jo(view, 154505521, -1873062580, 1828157088) == null || view.getWidth() <= 0) {
            return 0;
        }

        // The parent is used only when it is a View; otherwise only view's own minimum is touched.
        final View parent = JniBridge.ji(JniBridge.i(view.getParent(), View.class) ? 1 : 0, -1503272442, 156382190,
                1521378101) != 0 ? (View) view.getParent() : null;
        final int originalMin = view.getMinimumHeight();
        final int originalParentMin = JniBridge.jo(parent, -1657554982, -70982088, -1821449409) != null
                ? parent.getMinimumHeight() : 0;

        // Minimum heights on view and parent are cleared first, so an earlier applyHeight cannot
        // stop the measured height from shrinking to the content. On success they stay at 0, and
        // syncHeight sets new ones right after.
        view.setMinimumHeight(0);
        if (JniBridge.jo(parent, -863031927, -1380204040, -1800577364) != null) {
            parent.setMinimumHeight(0);
        }

        int measured;
        try {
            // The width spec uses the view's current width with a mode from ConstEncrypt.a; the
            // UNSPECIFIED height spec lets the content choose its own height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), ConstEncrypt.a(-542304360, 1781835077));
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            measured = view.getMeasuredHeight();
        } catch (Throwable t) {
            Logger2.log(StringEncrypt.r(new int[]{50770, 32574, 46093, 58136, 8829, 29271, 36065, 50190, 3591, 26947,
                    44991, 58842, 21433, 4381, 50067, 40123, 22244, 7873, 39139, 23772, 5383, 49872, 33032, 22284,
                    60848, 9732, 26908, 34912, 52546, 615, 29373}, -165829422) + t.getMessage());
            // A failed measure counts as 0, which takes the restore path below.
            measured = 0;
        }

        // On failure the earlier minimum heights are put back, so the layout is left as it was and
        // the caller moves on to its fallbacks.
        if (measured <= 0) {
            // 测量失败还原属性
            view.setMinimumHeight(originalMin);
            if (JniBridge.jo(parent, -1126697308, -1613438563, -694508060) != null) {
                parent.setMinimumHeight(originalParentMin);
            }
            return 0;
        }

        return measured;
    }

    /**
     * Example: an adView with width 0 on a 1080-pixel-wide screen returns 1080; with no context at
     * all it returns 0.
     */
    public final int measureWidth() {
        if (JniBridge.jo(adView, 1016016190, 1007442530, -182794879) != null && adView.getWidth() > 0) {
            return adView.getWidth();
        }
        if (JniBridge.jo(context, -349770856, 1241899829, 1421523568) != null) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        return 0;
    }

    /**
     * Only a 0 result from the switch goes on to restore the height.
     */
    public final void applyCachedHeight() {
        switch (JniBridge.x(878709300)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }

        if (JniBridge.jo(adView, -1779639316, -1977583442, -363523681) == null) {
            return;
        }
        // adView's current height wins, and lastHeight is used only before layout. Example: height
        // 0 and lastHeight 640 apply 640; when both are 0 nothing is applied.
        int height = adView.getHeight() > 0 ? adView.getHeight() : lastHeight;
        if (height > 0) {
            applyHeight(height);
        }
    }

    /**
     * Only a 0 result from the switch goes on to set minimum heights.
     */
    public final void applyHeight(int heightPx) {
        switch (JniBridge.x(-2019039319)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }

        if (JniBridge.jo(adView, 463673325, -238068452, 536213548) == null) {
            return;
        }

        // parentLayout is used when it passes the check; otherwise adView's parent if it is a
        // View, else null, which applyMinHeight then skips.
        View target = JniBridge.jo(parentLayout, 49889542, -695124040, 569494627) != null ? parentLayout
                : (JniBridge.ji(JniBridge.i(adView.getParent(), View.class) ? 1 : 0, 37045383, -1140826871,
                1269607251) != 0 ? (View) adView.getParent() : null);

        // The same value goes to the ad view and its host, so a 0 from clearHeight collapses both.
        applyMinHeight(adView, heightPx);
        applyMinHeight(target, heightPx);
    }

    /**
     * Static and stateless. Only a 0 result from the switch continues, and any view that fails the
     * check is skipped.
     */
    public static void applyMinHeight(View view, int heightPx) {
        switch (JniBridge.x2(-707876659)) {
            case 0:
                break;
            case 1:
                CheckCodeOneHandler.handle();
                return;
            case 2:
                CheckCodeTwoHandler.handle();
                return;
            case 3:
                CheckCodeThreeHandler.handle();
                return;
            default:
                CheckCodeOtherHandler.handle();
                return;
        }

        if (JniBridge.jo(view, -1161922964, 356026923, 1512001178) == null) {
            return;
        }

        // The minimum is always set. A relayout is requested only when the layout params exist and
        // their height passes the jeq check against a ConstEncrypt.a value.
        view.setMinimumHeight(heightPx);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (JniBridge.jo(lp, 1560132095, 703150933, -2138230665) != null
                && JniBridge.jeq(lp.height, ConstEncrypt.a(1614913287, 1780994596), 315167684, 1296423188,
                -1441433587)) {
            view.requestLayout();
        }
    }
}
