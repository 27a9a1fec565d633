/*
 * Loads one AnyThink rewarded video for a placement, shows it as soon as it loads, and reports the
 * outcome to a RewardCallback. loadAd records the context, callback and placement, declines to
 * start while the static isLoading flag is in effect, and shows a LoadingDialog. It then has
 * createAd build the ATRewardVideoAd with its listener and requestAd start the load. From there
 * the listener drives the session: a load cancels the dialog and calls showAd, a reward marks
 * rewarded and reports the eCPM, and a close reports the result and onAdClosed. The load, play and
 * first-reward failure callbacks end the session through release. Many steps are gated on the
 * result of a JniBridge call.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoLoader {
    /**
     * Static, so it is shared by every loader. loadAd passes it to a JniBridge check and declines
     * to start on a nonzero result. Within this class, only the delayed task posted in loadAd
     * clears it; neither release nor the listener does.
     */
    public static Boolean isLoading = Boolean.FALSE;
    public Context context;
    public boolean destroyed;
    public RewardCallback callback;
    public String placementId;
    public LoadingDialog loadingDialog;
    public ATRewardVideoAd rewardVideoAd;
    /**
     * Set from the loadOnly argument of loadAd, and passed by release as the success flag of
     * onRewardResult. load() always stores false here.
     */
    public boolean showWhenLoaded = false;
    /**
     * Set only by onReward. The close handler reads it to decide whether to send an explicit false
     * result.
     */
    public boolean rewarded = false;

    /**
     * These static pass-throughs take the loader as an argument; the anonymous listener in
     * createAd reaches this instance's fields and methods through them.
     */
    public static RewardCallback getCallback(RewardVideoLoader loader) {
        return loader.callback;
    }

    public static LoadingDialog getLoadingDialog(RewardVideoLoader loader) {
        return loader.loadingDialog;
    }

    public static void reportRewardEcpm(RewardVideoLoader loader, double ecpm) {
        loader.notifyRewarded(ecpm);
    }

    public static void setCallback(RewardVideoLoader loader, RewardCallback callback) {
        loader.callback = callback;
    }

    public static void setLoadingDialog(RewardVideoLoader loader, LoadingDialog loadingDialog) {
        loader.loadingDialog = loadingDialog;
    }

    public static boolean isRewarded(RewardVideoLoader loader) {
        return loader.rewarded;
    }

    public static void setRewarded(RewardVideoLoader loader, boolean rewarded) {
        loader.rewarded = rewarded;
    }

    /**
     * releaseInstance and showLoadedAd forward to release and showAd, so the listener callbacks
     * can end the session or show the ad.
     */
    public static void releaseInstance(RewardVideoLoader loader) {
        loader.release();
    }

    public static void showLoadedAd(RewardVideoLoader loader) {
        loader.showAd();
    }

    // Runs only once: closes the dialog and reports the final result to the callback.
    public final void release() {
        if (JniBridge.ji(destroyed ? 1 : 0, -1039566587, -412267216, -788691224) != 0) return;
        // destroyed is set before the dialog and callback are handled, and callback is nulled
        // after its final report, so later code that reads the field finds null.
        destroyed = true;
        // Cleared here; loadAd and the play-start callback set it back to true.
        AppSettings.crashReporting = false;
        if (JniBridge.jo(loadingDialog, -1238667432, 119440203, 1152147150) != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (JniBridge.jo(callback, 1349545149, 2131017144, -621976616) != null) {
            callback.dispose();
            // After dispose, the callback gets showWhenLoaded as its success flag with an eCPM of
            // 0.0; for a load started through load() that flag is false.
            callback.onRewardResult(showWhenLoaded, 0.0);
            callback = null;
        }
    }

    /**
     * Shortcut for loadAd with loadOnly set to false.
     */
    public void load(Context context, String unitId, RewardCallback callback) {
        loadAd(context, unitId, callback, false);
    }

    /**
     * Reached from onReward through reportRewardEcpm, and reports success true together with the
     * reward's eCPM.
     */
    public final void notifyRewarded(double ecpm) {
        if (JniBridge.jo(callback, 140537783, -1925024487, 1891346547) != null) callback.onRewardResult(true, ecpm);
    }

    public void loadAd(Context context, String unitId, RewardCallback callback, boolean loadOnly) {
        // These are stored first because createAd, requestAd, showAd and the listener read the
        // fields rather than the parameters.
        this.context = context;
        this.callback = callback;
        this.placementId = unitId;
        this.showWhenLoaded = loadOnly;
        // If the ChatManager.isHomeEnabled() gate fails, the caller gets dispose followed by a
        // false result; no ad is requested and the loading flag is left alone.
        if (JniBridge.ji(ChatManager.isHomeEnabled() ? 1 : 0, -1344682846, 139818616, 1377107975) == 0) {
            if (JniBridge.jo(callback, 1718044776, 1881719618, -472499721) != null) {
                callback.dispose();
                callback.onRewardResult(false, 0.0);
            }
            return;
        }
        // A request that arrives while loading only logs and shows a toast. It returns before any
        // dialog or ad is created, and the callback is not invoked here.
        if (JniBridge.ji(isLoading.booleanValue() ? 1 : 0, 1550052398, 151180481, -1594324430) != 0) {
            Logger2.log(StringEncrypt.r(new int[]{13368, 45101, 41069, 58941, 16597, 61392, 4400, 22959, 49696, 25900, 27409, 61864, 40387, 53575, 477, 29783, 13386, 58721, 36153, 45785, 50843, 12226, 20993, 42511, 9171, 58672, 3002}, -1747586142));
            ToastUtils.showToastDefault(context, StringEncrypt.r(new int[]{1415, 46806, 17096, 10628, 60783, 24735, 61007, 53880, 59816, 42232}, -1747586142));
            return;
        }
        // The flag is set before the reset task is posted, so it stays on for the whole delay
        // however quickly the ad loads or fails.
        isLoading = true;
        // Clears the loading flag after a delay; any native result other than 0 aborts instead.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            switch (JniBridge.x(-728505520)) {
                case 0:
                    break;
                case 1:
                    RuntimeThrower.throwRuntime();
                    return;
                case 2:
                    StateTwoHandler.handle();
                    return;
                case 3:
                    UnsupportedHelper.fail();
                    return;
                default:
                    NonInstantiable.throwUnsupported();
                    return;
            }
            isLoading = false;
        }, ConstEncrypt.b(-444444672375527987L, -7040792904718856000L));
        AppSettings.crashReporting = true;
        // The dialog is shown before the ad is created and requested. It stays up until the ad
        // loads or release cancels it.
        this.loadingDialog = new LoadingDialog(context);
        this.loadingDialog.show();
        createAd();
        requestAd();
    }

    public final void createAd() {
        // Each load builds a fresh ATRewardVideoAd from the stored context and placement. The
        // revenue, ad, source-status and multiple-loaded listeners are all attached before
        // requestAd calls load.
        this.rewardVideoAd = new ATRewardVideoAd(context, placementId);
        this.rewardVideoAd.setAdRevenueListener(new AdRevenueListener());
        this.rewardVideoAd.setAdListener(new ATRewardVideoExListener() {

            @Override
            public void onReward(ATAdInfo atAdInfoDebugInfo) {
                // The handler continues only when JniBridge.x returns 0; every other case hands
                // off to a helper and returns. The same pattern guards several listener methods,
                // requestAd and buildShowConfig.
                switch (JniBridge.x(-447427531)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11637, 18945}, -613221322) + atAdInfoDebugInfo.toString());
                double ecpm = atAdInfoDebugInfo.getEcpm();
                Logger2.log(StringEncrypt.r(new int[]{58743, 23573, 38705, 49195, 280}, -613221322) + (ecpm = atAdInfoDebugInfo.getEcpm()));
                // rewarded is set before the report, so the later close callback does not also
                // send a false result.
                setRewarded(RewardVideoLoader.this, true);
                reportRewardEcpm(RewardVideoLoader.this, ecpm);
            }

            @Override
            public void onRewardFailed(ATAdInfo atAdInfoDebugInfo) {
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11529, 19050, 35999, 50888, 28829, 12859, 57584, 49106}, -613221322) + atAdInfoDebugInfo.toString());
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11529, 19050, 35999, 50888, 28829, 12859, 57578, 49066, 30157, 15855, 48090, 32753, 13871, 57816, 41475, 29730, 52891}, -613221322) + atAdInfoDebugInfo);
                // A reward failure ends the session through release, which cancels the dialog and
                // reports showWhenLoaded with 0.0.
                RewardVideoLoader.releaseInstance(RewardVideoLoader.this);
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfoDebugInfo) {
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11562, 19055, 36000, 50893, 28828, 12858, 57509, 49049, 30156, 15816, 48087, 32738, 13874, 57794, 41497, 29733, 52870, 1338, 19043, 43827}, -613221322) + atAdInfoDebugInfo.toString());
                AppSettings.crashReporting = true;
                // Only onAdPlayStart is forwarded here. The callback stays in place for the reward
                // and close events that follow.
                if (JniBridge.jo(getCallback(RewardVideoLoader.this), 1655008997, 187156849, -1675946679) != null) {
                    getCallback(RewardVideoLoader.this).onAdPlayStart();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfoDebugInfo) {
                switch (JniBridge.x2(492329959)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                        return;
                }
                // Play end only logs; the result arrives through onReward and the close handler
                // instead.
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11562, 19055, 36000, 50893, 28828, 12858, 57509, 49049, 30156, 15816, 48087, 32738, 13874, 57812, 41475, 29728, 52942, 1348}, -613221322) + atAdInfoDebugInfo.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfoDebugInfo) {
                switch (JniBridge.x1(1470320741)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11562, 19055, 36000, 50893, 28828, 12858, 57509, 49049, 30156, 15816, 48087, 32738, 13874, 57815, 41484, 29741, 52888, 1323, 19005, 43779, 60981}, -613221322) + atAdInfoDebugInfo.toString());
                // A playback failure after a successful load also ends through release, so the
                // caller still receives a final result.
                RewardVideoLoader.releaseInstance(RewardVideoLoader.this);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfoDebugInfo) {
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11562, 19055, 36000, 50893, 28828, 12858, 57509, 49049, 30156, 15835, 48087, 32748, 13880, 57844, 41481, 29822, 52990}, -613221322) + atAdInfoDebugInfo.toString());
                // The timestamp string must parse as a long, or this handler throws before the
                // callback is notified.
                AppSettings.sessionTimeout = Long.parseLong(TimeUtils.currentTimestamp());
                AppSettings.maxRetryCount = ConstEncrypt.a(817298432, -986755359);
                if (JniBridge.jo(RewardVideoLoader.this.getCallback(RewardVideoLoader.this), -2099918690, -917152728, -1105648021) != null) {
                    // If no reward came earlier, the caller gets an explicit false result before
                    // the close notification.
                    if (JniBridge.ji(RewardVideoLoader.this.isRewarded(RewardVideoLoader.this) ? 1 : 0, 834443655, 2047926568, -1103771022) == 0) {
                        getCallback(RewardVideoLoader.this).onRewardResult(false, 0.0);
                    }
                    // The callback is captured in a local because the field is cleared right
                    // after. The posted lambda runs later on the main thread, and without the
                    // local it would find no callback.
                    RewardCallback cb = getCallback(RewardVideoLoader.this);
                    new Handler(Looper.getMainLooper()).post(() -> cb.onAdClosed());
                    RewardVideoLoader.setCallback(RewardVideoLoader.this, null);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                switch (JniBridge.x(257266305)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11562, 19055, 36000, 50893, 28828, 12858, 57509, 49049, 30156, 15838, 48090, 32746, 13863, 57844, 41481, 29796, 52881, 1340, 18987, 43862, 61005, 8456}, -613221322) + adError.getFullErrorInfo());
                // A load failure releases the loader, which cancels the dialog and sends the
                // caller its final result; isLoading still waits for the delayed reset.
                RewardVideoLoader.releaseInstance(RewardVideoLoader.this);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11562, 19055, 36000, 50893, 28828, 12858, 57509, 49049, 30156, 15828, 48084, 32738, 13871, 57844, 41481}, -613221322));
                // The dialog is cancelled and its field cleared before the show, so release later
                // finds the field null.
                if (JniBridge.jo(RewardVideoLoader.this.getLoadingDialog(RewardVideoLoader.this), 2093054734, -19548313, 2005761716) != null) {
                    getLoadingDialog(RewardVideoLoader.this).cancel();
                    RewardVideoLoader.setLoadingDialog(RewardVideoLoader.this, null);
                }
                // The ad is shown as soon as it loads, so callers have no separate show step.
                RewardVideoLoader.showLoadedAd(RewardVideoLoader.this);
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfoDebugInfo) {
                // Clicks, replay starts and ends, repeat rewards, download confirmation and
                // deep-link results only log, leaving loader state untouched.
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11562, 19055, 36000, 50893, 28828, 12858, 57509, 49049, 30156, 15816, 48087, 32738, 13874, 57810, 41473, 29741, 52887, 1317, 19004, 43869, 60933, 8504}, -613221322) + atAdInfoDebugInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfoDebugInfo) {
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11562, 19055, 36000, 50893, 28828, 12858, 57509, 49049, 30156, 15833, 48092, 32738, 13858, 57855, 41533, 29736, 52885, 1335, 18954, 43853, 61022, 8512, 20932, 37819, 50285}, -613221322) + atAdInfoDebugInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfoDebugInfo) {
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11562, 19055, 36000, 50893, 28828, 12858, 57509, 49049, 30156, 15833, 48092, 32738, 13858, 57855, 41533, 29736, 52885, 1335, 18970, 43861, 61014, 8529, 20955, 37860, 50179, 7450, 21692}, -613221322) + atAdInfoDebugInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfoDebugInfo) {
                switch (JniBridge.x1(-2058230332)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11562, 19055, 36000, 50893, 28828, 12858, 57509, 49049, 30156, 15833, 48092, 32738, 13858, 57855, 41533, 29736, 52885, 1335, 18972, 43863, 61019, 8456, 20922}, -613221322) + atAdInfoDebugInfo.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfoDebugInfo) {
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38675, 49187, 338, 20841, 45019, 59137, 11562, 19055, 36000, 50893, 28828, 12858, 57509, 49049, 30156, 15833, 48092, 32738, 13858, 57855, 41533, 29736, 52885, 1335, 18975, 43864, 61014, 8542, 20949, 37861, 50247, 7493, 21742, 39608, 22718, 7685, 53273, 33566}, -613221322) + adError.getFullErrorInfo());
                // A failed replay ends the session the same way as a failed first play.
                RewardVideoLoader.releaseInstance(RewardVideoLoader.this);
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfoDebugInfo) {
                switch (JniBridge.x(-127731403)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38656, 49185, 324, 20833, 44999, 59191, 11562, 19068, 35991, 50902, 28828, 12901, 57536}, -613221322) + atAdInfoDebugInfo.toString());
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38656, 49185, 324, 20833, 44999, 59191, 11562, 19068, 35991, 50902, 28828, 12927, 57528, 49085, 30175, 15865, 48073, 32743, 13826, 57855, 41483, 29739}, -613221322) + atAdInfoDebugInfo);
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo atAdInfoDebugInfo) {
                switch (JniBridge.x(1868184808)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                        return;
                }
                // Unlike a failed first reward, a failed repeat reward only logs and does not
                // release.
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38656, 49185, 324, 20833, 44999, 59191, 11562, 19068, 35991, 50902, 28828, 12825, 57515, 49073, 30148, 15869, 48095, 32697, 13889}, -613221322) + atAdInfoDebugInfo.toString());
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38656, 49185, 324, 20833, 44999, 59191, 11562, 19068, 35991, 50902, 28828, 12825, 57515, 49073, 30148, 15869, 48095, 32675, 13881, 57844, 41498, 29733, 52870, 1322, 18960, 43863, 61017, 8541}, -613221322) + atAdInfoDebugInfo);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfoDebugInfo, ATNetworkConfirmInfo atNetworkConfirmInfoDebugInfo) {
                switch (JniBridge.x(1328138820)) {
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38661, 49193, 338, 20838, 44997, 59146, 11566, 19055, 36021, 50891, 28822, 12857, 57507, 49066, 30149, 15778, 48027}, -613221322) + atAdInfoDebugInfo.toString());
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfoDebugInfo, boolean isSuccess) {
                Logger2.log(StringEncrypt.r(new int[]{58749, 23576, 38661, 49187, 320, 20856, 44997, 59148, 11553, 19040, 36021, 50885, 28820, 12851, 57512, 49081, 30155, 15859, 48001}, -613221322) + atAdInfoDebugInfo.toString() + StringEncrypt.r(new int[]{58687, 23643, 38706, 49202, 324, 20860, 45020, 59158, 11637}, -613221322) + isSuccess);
            }
        });
        this.rewardVideoAd.setAdSourceStatusListener(new AdSourceStatusLogger());
        this.rewardVideoAd.setAdMultipleLoadedListener(new AdMultipleLoadedListener());
    }

    public final void showAd() {
        try {
            // show needs an Activity, so a loader started with any other Context type throws here.
            // The catch logs the message and calls release, which also reports the final result.
            this.rewardVideoAd.show((Activity) this.context, buildShowConfig());
        } catch (Throwable t) {
            Logger2.log(StringEncrypt.r(new int[]{13368, 45101, 41069, 58941, 49135, 61329, 4395, 23008, 37842, 62657, 27437, 62827, 52776, 35989}, -1747586142) + t.getMessage());
            release();
        }
    }

    public final void requestAd() {
        switch (JniBridge.x(1444136592)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
        // The SDK is initialised with the application context on every request, before load is
        // called.
        AdSdkInitializer2.init(this.context.getApplicationContext());
        // rewardVideoAd is normally set by createAd, which loadAd runs just before this. If it is
        // missing, the request logs and releases instead of loading.
        if (JniBridge.jo(this.rewardVideoAd, -61589822, 974872002, 869718493) == null) {
            Logger2.log(StringEncrypt.r(new int[]{23481, 58056, 10745, 32457, 49080, 61315, 4401, 23019, 37875, 62600, 12920, 30763, 52861, 36084, 24132, 274, 52011, 33537, 1393, 49415, 35022, 24335, 7335, 51911, 28784, 48077, 62663, 5629}, -1747586142));
            release();
            return;
        }
        String extra1 = StringEncrypt.r(new int[]{23436, 58105, 10712, 32472, 49040, 61335, 4400, 23018, 37847, 62600, 12920, 30737, 52770, 35973, 24081}, -1747586142);
        String extra2 = StringEncrypt.r(new int[]{23436, 58105, 10712, 32472, 49040, 61335, 4400, 23018, 37847, 62597, 12925, 30778, 52851, 36074, 24080, 258, 52083}, -1747586142);
        // The local extras hold two string entries whose keys and values all come from
        // StringEncrypt.r. They are attached before load so that the request carries them.
        Map<String, Object> extras = new HashMap<>();
        extras.put(StringEncrypt.r(new int[]{23437, 58095, 10702, 32478, 49040, 61323, 4391}, -1747586142), extra1);
        extras.put(StringEncrypt.r(new int[]{23437, 58095, 10702, 32478, 49040, 61313, 4406, 23036, 37841, 62606, 12913, 30737, 52854, 36052, 24148, 339}, -1747586142), extra2);
        this.rewardVideoAd.setLocalExtra(extras);
        this.rewardVideoAd.load();
    }

    public final ATShowConfig buildShowConfig() {
        switch (JniBridge.x1(-517137295)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                UnsupportedHelper.fail();
                return null;
            default:
                NonInstantiable.throwUnsupported();
                return null;
        }
        // The scenario id and the custom extension are both fixed strings from StringEncrypt.r.
        // The null returns above happen only on the non-zero branches.
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId(StringEncrypt.r(new int[]{23434, 58105, 10716, 32461, 49085, 61318, 4380, 23033, 37836, 62597, 12921, 30753, 52813, 36052, 24132, 365, 52017, 33562, 1342, 49438, 35070, 24394}, -1747586142));
        builder.showCustomExt(StringEncrypt.r(new int[]{23434, 58105, 10716, 32461, 49085, 61318, 4380, 23033, 37836, 62597, 12921, 30753, 52813, 36052, 24132, 365, 52017, 33562, 1342, 49438, 35070, 24344, 7410, 51933, 28778, 48075, 62686, 5516, 20656, 40864, 61230}, -1747586142));
        return builder.build();
    }

    /**
     * Receives the outcome of one load. onRewardResult can come from notifyRewarded with true and
     * the eCPM, from the close handler with false when nothing was rewarded, or with 0.0 from
     * release or the first early exit in loadAd, and on those last two paths dispose is called
     * just before it. onAdClosed is posted to the main thread, and onAdPlayStart fires when
     * playback begins.
     */
    public interface RewardCallback {

        void onRewardResult(boolean success, double ecpm);

        void onAdClosed();

        void onAdPlayStart();

        void dispose();
    }

}
