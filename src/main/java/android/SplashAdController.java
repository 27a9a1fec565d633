/*
 * Loads one splash ad for a placement, shows it in a supplied container once it is ready, and
 * reports the end of the splash flow through a finish callback at most once. startLoad checks a
 * gate and then createAndLoad builds the ad, sizes it by orientation, attaches listeners,
 * initializes the SDK and starts loading. SDK events arrive on SplashListener, which posts showAd,
 * onLoadFailed or onSplashEnd to the activity's UI thread. The shared dispatched flag ends the
 * flow for every path, and isClosed, set by destroy, suppresses the callback once the controller
 * is torn down.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdController {

    /**
     * Static, so it is shared by every controller; each dismissal overwrites it with that ad's eye
     * ad, or null when the dismissal carries no extra info.
     */
    public static IATSplashEyeAd splashEyeAd = null;

    public final Activity activity;

    public final String placeId;

    public final OnFinishCallback finishCallback;

    /**
     * Flips from false to true once and never back; showAd, onLoadFailed, notifyFinish and
     * tryFinish all check it, so finishCallback runs at most once per controller.
     */
    public final AtomicBoolean dispatched = new AtomicBoolean(false);

    public ATSplashAd splashAd;

    public FrameLayout adContainer;

    public Runnable preShowAction;

    /**
     * Volatile so that a write in destroy is seen by isUnavailable when it runs on another thread.
     */
    public volatile boolean isClosed;

    public SplashAdController(Activity activity, String placeId, OnFinishCallback finishCallback) {
        this.activity = activity;
        this.placeId = placeId;
        this.finishCallback = finishCallback;
    }

    /**
     * These static helpers only delegate to instance methods; SplashListener calls them with
     * SplashAdController.this.
     */
    public static void triggerRunOnUi(SplashAdController controller, Runnable runnable) {
        controller.runOnUi(runnable);
    }

    public static void triggerShow(SplashAdController controller) {
        controller.postShow();
    }

    public static void triggerFinish(SplashAdController controller) {
        controller.notifyFinish();
    }

    public static void triggerLoadFailed(SplashAdController controller) {
        controller.postLoadFailed();
    }

    public SplashAdController setPreShowAction(Runnable preShowAction) {
        this.preShowAction = preShowAction;
        return this;
    }

    /**
     * Must be set before showAd runs, otherwise showAd logs and finishes without showing anything.
     */
    public SplashAdController setContainer(FrameLayout adContainer) {
        this.adContainer = adContainer;
        return this;
    }

    /**
     * When the gate refuses, the flow finishes at once and no ad object is created, so destroy
     * later has no listeners to detach.
     */
    public void startLoad() {
        if (!ChatManager.canShow(StringEncrypt.r(new int[]{60181, 21102, 39244, 52800, 3870, 24323, 41395, 59752, 9026, 17421}, -1036395626))) {
            tryFinish();
            return;
        }
        createAndLoad();
    }

    /**
     * Does not invoke the callback itself; a show or failure already posted to the UI thread still
     * runs, but isUnavailable then stops it from showing or calling back.
     */
    public void destroy() {
        isClosed = true;
        if (splashAd != null) {
            splashAd.setAdListener(null);
            splashAd.setAdDownloadListener(null);
            splashAd.setAdSourceStatusListener(null);
            splashAd.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * Requests the full size on one axis and a scaled size on the other: in portrait a 1080x2400
     * screen keeps width 1080 and sends 2400 times the factor, truncated by the int cast; in
     * landscape width is scaled instead.
     */
    public final void createAndLoad() {
        int screenWidth, screenHeight;

        Configuration configuration = activity.getResources().getConfiguration();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = (int) (dm.widthPixels * ConstEncrypt.d(2421749233303402056L, 8786501909343451046L));
            screenHeight = dm.heightPixels;
        } else {
            screenWidth = dm.widthPixels;
            screenHeight = (int) (dm.heightPixels * ConstEncrypt.d(8939246530281402743L, 2628608687697719449L));
        }

        splashAd = new ATSplashAd(activity, placeId, new SplashListener(), ConstEncrypt.a(78248307, -248489946));

        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put(StringEncrypt.r(new int[]{60177, 21115, 39248, 52849, 3898, 24329, 41381, 59769, 9039}, -1036395626), screenWidth);
        localExtra.put(StringEncrypt.r(new int[]{60177, 21115, 39248, 52849, 3877, 24325, 41384, 59754, 9039, 17431}, -1036395626), screenHeight);
        // The sizes reach the ad only through this map, so it has to be set before loadAd.
        splashAd.setLocalExtra(localExtra);
        splashAd.setAdSourceStatusListener(new AdSourceStatusLogger());
        splashAd.setAdMultipleLoadedListener(new AdMultipleLoadedListener());
        splashAd.setAdRevenueListener(new AdRevenueListener());
        splashAd.setNativeAdCustomRender(new NativeAdRenderer(activity));

        // Runs on every createAndLoad call, right before loadAd, so the SDK is initialized before
        // the first load request.
        AdSdkInitializer2.init(activity.getApplicationContext()); //SDK 初始化
        splashAd.loadAd();
    }

    /**
     * The scenario id uses the same StringEncrypt input that showAd passes to entryAdScenario; the
     * custom extension uses a longer input.
     */
    public static ATShowConfig buildShowConfig(){
        return new ATShowConfig.Builder().scenarioId(StringEncrypt.r(new int[]{60169, 21102, 39237, 52815, 3902, 24328, 41374, 59756, 9027, 17468, 33517, 51364, 32511, 15424, 61181, 45441}, -1036395626))
                .showCustomExt(StringEncrypt.r(new int[]{60169, 21102, 39237, 52815, 3902, 24328, 41374, 59756, 9027, 17468, 33517, 51364, 32511, 15424, 61181, 45523, 31669, 13187, 46503, 29060, 14414, 61350, 44128, 31316, 49384}, -1036395626)).build();
    }

    /**
     * Checks run in a fixed order: already dispatched does nothing; an unavailable activity only
     * marks the flow done without calling back; a missing, unready or containerless ad calls back
     * without showing.
     */
    public final void showAd() {
        if (dispatched.get()) return;
        if (isUnavailable()) {
            markFinished();
            return;
        }
        if (splashAd == null) {
            notifyFinish();
            return;
        }

        if (!splashAd.checkAdStatus().isReady()) {
            Logger2.log(StringEncrypt.r(new int[]{46202, 3665, 26163, 39152, 33614, 658, 62449, 42571, 24071, 9011, 58804, 38141, 122, 49979, 24953, 65419, 58293}, -1036395626));
            notifyFinish();
            return;
        }

        if (adContainer == null) {
            Logger2.log(StringEncrypt.r(new int[]{46202, 3665, 26163, 45332, 21340, 287, 62859, 45748, 30031, 47983, 3397, 34551, 59109}, -1036395626));
            notifyFinish();
            return;
        }

        // The scenario is entered before preShowAction runs, so it is recorded even when
        // preShowAction or show throws.
        splashAd.entryAdScenario(StringEncrypt.r(new int[]{60169, 21102, 39237, 52815, 3902, 24328, 41374, 59756, 9027, 17468, 33517, 51364, 32511, 15424, 61181, 45441}, -1036395626));
        try {
            if (preShowAction != null) {
                preShowAction.run();
            }
            splashAd.show(
                activity,
                adContainer,
                null,
                buildShowConfig()
            );
        } catch (Exception e) {
            Logger2.log(StringEncrypt.r(new int[]{46202, 3665, 50556, 46868, 20559, 344, 24269, 26326, 27932, 56342, 33444, 51436}, -1036395626) + e.getMessage());
            // Any exception from preShowAction or show ends the flow through the normal finish
            // path.
            notifyFinish();
        }
    }

    /**
     * Consumes the once-only flag without invoking the callback, used when the activity is
     * finishing, destroyed or closed.
     */
    public final void markFinished() {
        dispatched.set(true);
    }

    public final void notifyFinish() {
        // compareAndSet lets only the first caller through; the flag stays consumed even when the
        // next check skips the callback, so later calls cannot retry.
        if (!dispatched.compareAndSet(false, true)) return;
        if (finishCallback == null || isUnavailable()) return;
        finishCallback.onFinish();
    }

    /**
     * Same body as notifyFinish; startLoad uses it when the gate refuses.
     */
    public final void tryFinish() {
        if (!dispatched.compareAndSet(false, true)) return;
        if (finishCallback == null || isUnavailable()) return;
        finishCallback.onFinish();
    }

    public final boolean isUnavailable() {
        return isClosed || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The dispatched check makes a late failure after a successful show or finish a no-op.
     */
    public final void onLoadFailed() {
        if (dispatched.get()) return;
        Logger2.log(StringEncrypt.r(new int[]{46202, 3665, 26163, 38687, 33384, 15734, 11332, 36091, 56363, 52152, 52389, 20665}, -1036395626));
        notifyFinish();
    }

    public final void postLoadFailed() {
        runOnUi(this::onLoadFailed);
    }

    /**
     * Activity.runOnUiThread runs the task immediately when already on the UI thread and posts it
     * otherwise.
     */
    public final void runOnUi(Runnable r) {
        activity.runOnUiThread(r);
    }

    public final void postShow() {
        runOnUi(this::showAd);
    }

    public interface OnFinishCallback {
        void onFinish();
    }

    /**
     * Load success posts showAd, timeout and no-fill post onLoadFailed, and dismissal posts
     * onSplashEnd; reward, click and show events only log, and deeplink and download confirmation
     * do nothing.
     */
    public class SplashListener implements ATSplashExListener {

        @Override
        public void onSplashAdReward(ATAdInfo entity) {
            Logger2.log(StringEncrypt.r(new int[]{17900, 65479, 26783, 16343, 65205, 44709, 20519, 6391, 53968, 46470, 29536, 14619, 36706, 52723, 8017, 16465, 35383, 49684, 17441}, -970443317));
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {

        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {

        }

        @Override
        public void onAdClick(ATAdInfo entity) {
            Logger2.log(StringEncrypt.r(new int[]{17900, 65479, 26783, 16343, 65205, 44727, 20531, 6360, 53981, 46492, 29547, 14641}, -970443317));
        }

        @Override
        public void onAdShow(ATAdInfo entity) {
            Logger2.log(StringEncrypt.r(new int[]{17900, 65479, 26783, 16343, 65205, 44727, 20531, 6344, 53977, 46490, 29567}, -970443317));
        }

        @Override
        public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
            // Stored before the end of the flow is posted, so the eye ad is in place by the time
            // the finish callback runs.
            splashEyeAd = splashAdExtraInfo != null ? splashAdExtraInfo.getAtSplashEyeAd() : null;
            triggerRunOnUi(SplashAdController.this, this::onSplashEnd);
        }

        @Override
        public void onAdLoaded(boolean isTimeout) {
            // checkValidAdCaches is only used for the log; the count falls back to 0 when the ad
            // or the list is null.
            List<ATAdInfo> validAds = (splashAd != null) ? splashAd.checkValidAdCaches() : null;
            Logger2.log(StringEncrypt.r(new int[]{17900, 65479, 26783, 16343, 65205, 44727, 20531, 6359, 53982, 46484, 29548, 14655, 36706, 52621, 7956, 16485, 35383, 49669, 17453, 32792, 51686, 7686, 24041, 35807, 12599}, -970443317) + (validAds != null ? validAds.size() : 0));
            // The isTimeout flag does not change the path: showing is posted either way, and
            // showAd itself checks readiness.
            triggerShow(SplashAdController.this);
        }

        public final void onSplashEnd() {
            Logger2.log(StringEncrypt.r(new int[]{17900, 65479, 26783, 16343, 65205, 44727, 20531, 6367, 53976, 46470, 29541, 14643, 36725, 52690, 57400, 53245, 50285, 23059}, -970443317));
            triggerFinish(SplashAdController.this);
        }

        @Override
        public void onAdLoadTimeout() {
            Logger2.log(StringEncrypt.r(new int[]{17900, 65479, 26783, 16343, 65205, 44727, 20531, 6359, 53982, 46484, 29548, 14606, 36719, 52684, 8017, 16457, 35363, 49682}, -970443317));
            triggerLoadFailed(SplashAdController.this);
        }

        @Override
        public void onNoAdError(AdError adError) {
            // The full error info is appended to the log before the failure path is posted.
            Logger2.log(StringEncrypt.r(new int[]{17900, 65479, 26783, 16343, 65205, 44728, 20536, 6362, 53973, 46512, 29562, 14632, 36713, 52691, 7950, 16390}, -970443317) + adError.getFullErrorInfo());
            triggerLoadFailed(SplashAdController.this);
        }
    }
}
