package android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.fennovo.video.PlayerActivity;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.HashMap;

/**
 * Loads and shows an interstitial ad through the ad SDK, then reports back to a Callback2. init
 * keeps the calling activity, the application context, the placement id and the callback. It then
 * either calls startLoad or releases the callback at once, depending on ChatManager.canShow for
 * the config key. startLoad builds the ATInterstitial in loadAd, initializes the SDK and calls
 * load. On a successful load, checkPlayerAndShow either shows the ad right away through
 * showInterstitial or, for a PlayerActivity with its controls shown, hides them and posts showAd
 * to the main thread after a delay. releaseCallback reports result 2 and clears the callback, so
 * load failure, ad close and video error together deliver at most one result per init.
 */
public class InterstitialHelper {
    /**
     * The activity given to init; the load listener and showInterstitial fall back to it when the
     * current activity cannot be used.
     */
    public Activity activity;
    /**
     * Receives one result only: releaseCallback sets this to null right after calling it, so later
     * releases do nothing.
     */
    public Callback2 callback;
    /**
     * Application context taken from init's argument, used to build the interstitial and the
     * native renderer; it stays null until init runs.
     */
    public Context context;
    /**
     * Replaced by each loadAd call; startLoad configures and loads the most recent one.
     */
    public ATInterstitial interstitial;
    /**
     * The same placement id is used both to construct the interstitial in loadAd and in every
     * ATInterstitialAutoAd.show call.
     */
    public String placementId;
    /**
     * Created lazily by getAutoListener and then reused for every later show from this helper.
     */
    public ATInterstitialAutoEventListener autoListener;

    public InterstitialHelper() {
    }

    /**
     * These static forwarders let the anonymous listeners in loadAd and getAutoListener reach this
     * instance's methods and fields.
     */
    public static void callCheckPlayerAndShow(InterstitialHelper interstitialHelper, Activity activity) {
        interstitialHelper.checkPlayerAndShow(activity);
    }

    public static Activity getActivity(InterstitialHelper interstitialHelper) {
        return interstitialHelper.activity;
    }

    public static void callReleaseCallback(InterstitialHelper interstitialHelper) {
        interstitialHelper.releaseCallback();
    }

    /**
     * Shows the ad immediately unless the activity is a PlayerActivity whose fullscreen controller
     * exists and reports its controls as shown; in that case the controls are hidden first and the
     * show is deferred.
     */
    public final void checkPlayerAndShow(Activity activity) {
        // The cast to PlayerActivity below is reached only through this branch; each condition is
        // passed to JniBridge.ji as 1 or 0, and the branch runs on a nonzero result.
        if (JniBridge.ji(JniBridge.i(activity, PlayerActivity.class) ? 1 : 0, 1769240465, -448903089, 2043907331) != 0) {
            PlayerActivity playerActivity = (PlayerActivity) activity;
            // If either the controller check or the controls-shown check fails, control falls
            // through to the immediate showInterstitial call at the end.
            if (JniBridge.jo(playerActivity.fullscreenController, -1037759796, -649046380, -286462331) != null
                    && JniBridge.ji(playerActivity.fullscreenController.getControlsShown() ? 1 : 0, -2060100467, 661496876, 1472285308) != 0) {
                // Hide the player controls first and show the ad after a delay
                JsHelper controller = playerActivity.fullscreenController;
                // Both flags are set before applyScreenMode() so they are already in place when it
                // runs.
                controller.controlsShown = false;
                controller.resumeRequested = true;
                controller.applyScreenMode();
                // Posting to the main looper runs showAd on the UI thread after the delay given by
                // ConstEncrypt.b; showAd looks up the current activity again when it fires rather
                // than reusing this one.
                new Handler(Looper.getMainLooper())
                        .postDelayed(
                                () -> showAd(),
                                ConstEncrypt.b(7331439430529772392L, 153569430890960961L));
                // Returning here keeps the ad from also being shown immediately alongside the
                // delayed show.
                return;
            }
        }
        // Reached for any other activity, and for a PlayerActivity whose controller check or
        // controls-shown check failed.
        showInterstitial(activity);
    }

    /**
     * Builds the show options passed to each ATInterstitialAutoAd.show call; the scenario id and
     * the custom extra both come from StringEncrypt.r with the same second argument.
     */
    public final ATShowConfig buildShowConfig() {
        // Only a result of 0 from JniBridge.x reaches the builder; 1, 2, 3 and any other value
        // each call their own trigger and return null, so showInterstitial can pass a null config.
        switch (JniBridge.x(1069866072)) {
            case 0:
                break;
            case 1:
                IntegrityGuard.trigger();
                return null;
            case 2:
                IntegrityCheck.trigger();
                return null;
            case 3:
                IntegrityFault.trigger();
                return null;
            default:
                IntegrityTrap.trigger();
                return null;
        }
        return new ATShowConfig.Builder()
                .scenarioId(StringEncrypt.r(new int[]{8321, 39394, 21199, 1497, 50349, 38017, 27175, 8950, 59585, 36760, 18797, 818, 46429, 63428, 9556, 31357, 45089, 63498, 32302, 47630, 62446, 9306}, -1580368393))
                .showCustomExt(StringEncrypt.r(new int[]{8321, 39394, 21199, 1497, 50349, 38017, 27175, 8950, 59585, 36760, 18797, 818, 46429, 63428, 9556, 31357, 45089, 63498, 32302, 47630, 62446, 9224, 26594, 45517, 2938, 49371, 36814, 28316, 11168, 58544, 37950}, -1580368393))
                .build();
    }

    /**
     * Returns the cached listener, creating it on first use so that repeated shows share one
     * instance and its reference to this helper.
     */
    public final ATInterstitialAutoEventListener getAutoListener() {
        // Uses the same gate shape as buildShowConfig, but with JniBridge.x2; any nonzero result
        // returns null before the cached field is read or set.
        switch (JniBridge.x2(1179926126)) {
            case 0:
                break;
            case 1:
                IntegrityGuard.trigger();
                return null;
            case 2:
                IntegrityCheck.trigger();
                return null;
            case 3:
                IntegrityFault.trigger();
                return null;
            default:
                IntegrityTrap.trigger();
                return null;
        }
        // In this class the field is assigned only here, so after the first creation every later
        // call returns the same listener object.
        if (JniBridge.jo(autoListener, -216225250, -210407860, -168790385) == null) {
            autoListener = new ATInterstitialAutoEventListener() {

                @Override
                public void onInterstitialAdClose(ATAdInfo adInfo) {
                    // A nonzero gate result returns before logging and before the release, so the
                    // pending callback is not resolved by this close.
                    switch (JniBridge.x2(-337674785)) {
                        case 0:
                            break;
                        case 1:
                            IntegrityGuard.trigger();
                            return;
                        case 2:
                            IntegrityCheck.trigger();
                            return;
                        case 3:
                            IntegrityFault.trigger();
                            return;
                        default:
                            IntegrityTrap.trigger();
                            return;
                    }
                    Logger2.log(StringEncrypt.r(new int[]{27208, 54041, 6180, 20285, 36363, 56937, 8393, 26658, 41519, 50545, 925, 18904, 65413, 48421, 28589, 12450, 64207, 45815, 13529, 61644, 47393, 28380, 11535, 64293, 16777, 35365, 50551, 9302, 24900, 44616, 57041, 7370, 19231, 37451, 56316, 5552, 55187, 37136, 24414, 3140, 52473, 39650, 25263, 9442, 58437}, 783455446) + adInfo.toString());
                    // Closing the shown ad ends the flow, so the pending callback receives result
                    // 2 here.
                    InterstitialHelper.callReleaseCallback(InterstitialHelper.this);
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo adInfo) {
                    // The show, video start, video end, click, deep-link and download-confirm
                    // handlers only log a StringEncrypt.r prefix plus the event details.
                    Logger2.log(StringEncrypt.r(new int[]{27208, 54041, 6180, 20285, 36363, 56937, 8393, 26658, 41519, 50545, 925, 18904, 65413, 48421, 28589, 12450, 64207, 45815, 13529, 61644, 47393, 28364, 11531, 64293, 16781, 35424, 50486, 9282, 24901, 44627, 57083, 7417, 19212, 37440, 56294, 5512, 55222, 37130, 24409, 3157, 52466, 39657, 25272, 9386}, 783455446) + adInfo.toString());
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                    Logger2.log(StringEncrypt.r(new int[]{27208, 54041, 6180, 20285, 36363, 56937, 8393, 26658, 41519, 50545, 925, 18904, 65413, 48421, 28589, 12450, 64207, 45815, 13529, 61644, 47393, 28361, 11530, 64302, 16799, 35375, 50436, 9283, 24912, 44622, 57034, 7349}, 783455446) + adInfo.toString());
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                    Logger2.log(StringEncrypt.r(new int[]{27208, 54041, 6180, 20285, 36363, 56937, 8393, 26658, 41519, 50545, 925, 18904, 65413, 48421, 28589, 12450, 64207, 45815, 13529, 61644, 47393, 28361, 11530, 64302, 16799, 35375, 50450, 9305, 24917, 44550}, 783455446) + adInfo.toString());
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Logger2.log(StringEncrypt.r(new int[]{27208, 54041, 6180, 20285, 36363, 56937, 8393, 26658, 41519, 50545, 925, 18904, 65413, 48421, 28589, 12450, 64207, 45815, 13529, 61644, 47393, 28361, 11530, 64302, 16799, 35375, 50450, 9285, 24899, 44627, 57036, 7349}, 783455446) + adError.getFullErrorInfo());
                    // A video error also releases the callback; if a close follows,
                    // releaseCallback finds the field already null and does nothing.
                    InterstitialHelper.callReleaseCallback(InterstitialHelper.this);
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo adInfo) {
                    Logger2.log(StringEncrypt.r(new int[]{27208, 54041, 6180, 20285, 36363, 56937, 8393, 26658, 41519, 50545, 925, 18904, 65413, 48421, 28589, 12450, 64207, 45815, 13529, 61644, 47393, 28380, 11535, 64291, 16793, 35371, 50482, 9299, 24843}, 783455446) + adInfo.toString());
                }

                @Override
                public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                    Logger2.log(StringEncrypt.r(new int[]{27208, 54041, 6180, 20285, 36363, 56937, 8393, 26671, 41508, 50528, 904, 18886, 65439, 48447, 28591, 12437, 64199, 45818, 13529, 61679, 47396, 28412, 11528, 64368}, 783455446) + adInfo.toString() + StringEncrypt.r(new int[]{27232, 54104, 6182, 20283, 36472, 56947, 8388, 26632, 41508, 50550, 907, 18832}, 783455446) + isSuccess);
                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                    Logger2.log(StringEncrypt.r(new int[]{27208, 54041, 6180, 20285, 36363, 56937, 8393, 26671, 41518, 50546, 918, 18886, 65433, 48432, 28576, 12437, 64201, 45816, 13523, 61668, 47415, 28402, 11609}, 783455446) + adInfo.toString());
                }
            };
        }
        return autoListener;
    }

    /**
     * Each call replaces any earlier interstitial with a new one built from the application
     * context. Only onInterstitialAdLoaded and onInterstitialAdLoadFail act, and the other callbacks
     * just log.
     */
    public final void loadAd(final String placementId) {
        // this.context is null until init sets it, so calling loadAd before init passes null to
        // the constructor.
        this.interstitial = new ATInterstitial(this.context, placementId);
        // This revenue listener belongs to the loaded interstitial; showInterstitial attaches a
        // separate new AdRevenueListener to each show.
        this.interstitial.setAdRevenueListener(new AdRevenueListener());
        this.interstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Logger2.log(StringEncrypt.r(new int[]{55350, 24935, 43610, 64835, 15477, 27671, 37559, 55900, 4177, 30479, 45539, 64422, 19963, 3931, 56787, 33500, 18609, 137, 34471, 17074, 2911, 56493, 40818, 18773, 62432, 14427, 30541}, 1144804560));
                // A successful load shows the ad at once, preferring YcApp's current activity and
                // using init's activity when the JniBridge.jo check on the current one yields
                // null.
                Activity currentActivity = YcApp.getCurrentActivity();
                InterstitialHelper.callCheckPlayerAndShow(InterstitialHelper.this,
                        JniBridge.jo(currentActivity, 226549622, -1860978852, 1762319095) == null
                                ? InterstitialHelper.getActivity(InterstitialHelper.this)
                                : currentActivity);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A failed load logs and then releases the result callback.
                Logger2.log(StringEncrypt.r(new int[]{55350, 24935, 43610, 64835, 15477, 27671, 37559, 55900, 4177, 30479, 45539, 64422, 19963, 3931, 56787, 33500, 18609, 137, 34471, 17074, 2911, 56493, 40818, 18773, 62432, 14456, 30536, 38432, 54051, 7288}, 1144804560) + adError.getFullErrorInfo());
                InterstitialHelper.callReleaseCallback(InterstitialHelper.this);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                Logger2.log(StringEncrypt.r(new int[]{55350, 24935, 43610, 64835, 15477, 27671, 37559, 55900, 4177, 30479, 45539, 64422, 19963, 3931, 56787, 33500, 18609, 137, 34471, 17074, 2911, 56482, 40817, 18781, 62439, 14421, 30540, 38445, 54133}, 1144804560) + adInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                Logger2.log(StringEncrypt.r(new int[]{55350, 24935, 43610, 64835, 15477, 27671, 37559, 55900, 4177, 30479, 45539, 64422, 19963, 3931, 56787, 33500, 18609, 137, 34471, 17074, 2911, 56498, 40821, 18779, 62451, 14366, 30528, 38439, 54054, 7222, 27785, 44703, 63843, 8245, 27038, 42953, 26069, 9070, 60711, 48679, 32387, 10398, 53493, 38538, 22075}, 1144804560) + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                // The video-start log is written only when JniBridge.x returns 0; any other value
                // calls a trigger and returns.
                switch (JniBridge.x(1505225966)) {
                    case 0:
                        break;
                    case 1:
                        IntegrityGuard.trigger();
                        return;
                    case 2:
                        IntegrityCheck.trigger();
                        return;
                    case 3:
                        IntegrityFault.trigger();
                        return;
                    default:
                        IntegrityTrap.trigger();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{55350, 24935, 43610, 64835, 15477, 27671, 37559, 55900, 4177, 30479, 45539, 64422, 19963, 3931, 56787, 33500, 18609, 137, 34471, 17074, 2911, 56503, 40820, 18768, 62433, 14417, 30586, 38461, 54062, 7216, 27828, 44747}, 1144804560) + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                // Same gate as video start, with its own argument; a nonzero result skips the log.
                switch (JniBridge.x(1593381685)) {
                    case 0:
                        break;
                    case 1:
                        IntegrityGuard.trigger();
                        return;
                    case 2:
                        IntegrityCheck.trigger();
                        return;
                    case 3:
                        IntegrityFault.trigger();
                        return;
                    default:
                        IntegrityTrap.trigger();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{55350, 24935, 43610, 64835, 15477, 27671, 37559, 55900, 4177, 30479, 45539, 64422, 19963, 3931, 56787, 33500, 18609, 137, 34471, 17074, 2911, 56503, 40820, 18768, 62433, 14417, 30572, 38439, 54059, 7288}, 1144804560) + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // Unlike the auto-show listener, a video error here only logs and leaves the
                // callback pending.
                Logger2.log(StringEncrypt.r(new int[]{55350, 24935, 43610, 64835, 15477, 27671, 37559, 55900, 4177, 30479, 45539, 64422, 19963, 3931, 56787, 33500, 18609, 137, 34471, 17074, 2911, 56503, 40820, 18768, 62433, 14417, 30572, 38459, 54077, 7213, 27826, 44747}, 1144804560) + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                // This close handler only logs; within this class, the release on close happens in
                // getAutoListener's listener.
                Logger2.log(StringEncrypt.r(new int[]{55350, 24935, 43610, 64835, 15477, 27671, 37559, 55900, 4177, 30479, 45539, 64422, 19963, 3931, 56787, 33500, 18609, 137, 34471, 17074, 2911, 56482, 40817, 18779, 62455, 14427, 30473, 38432, 54049, 7211, 27828, 44728, 63865, 8228, 27017, 42952, 26066, 9075, 60730, 48698, 32395, 10387, 53464, 38575, 22117, 13763}, 1144804560) + adInfo.toString());
            }

            @Override
            public void onInterstitialAdReward(ATAdInfo adInfo) {
                // Reward events are logged only after JniBridge.x1 returns 0; string concatenation
                // turns adInfo into text here.
                switch (JniBridge.x1(-162748115)) {
                    case 0:
                        break;
                    case 1:
                        IntegrityGuard.trigger();
                        return;
                    case 2:
                        IntegrityCheck.trigger();
                        return;
                    case 3:
                        IntegrityFault.trigger();
                        return;
                    default:
                        IntegrityTrap.trigger();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{55350, 24935, 43610, 64835, 15477, 27671, 37559, 55900, 4177, 30479, 45539, 64422, 19963, 3931, 56787, 33500, 18609, 137, 34471, 17074, 2911, 56499, 40824, 18755, 62437, 14412, 30541, 38515}, 1144804560) + adInfo);
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                Logger2.log(StringEncrypt.r(new int[]{55350, 24935, 43610, 64835, 15477, 27671, 37559, 55889, 4186, 30494, 45558, 64440, 19937, 3905, 56785, 33515, 18617, 132, 34471, 17041, 2906, 56450, 40822, 18702}, 1144804560) + adInfo.toString() + StringEncrypt.r(new int[]{55375, 24875, 43586, 64834, 15412, 27660, 37548, 55910, 4101}, 1144804560) + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                // Download confirmations pass the same kind of gate through JniBridge.x before
                // they are logged.
                switch (JniBridge.x(22934530)) {
                    case 0:
                        break;
                    case 1:
                        IntegrityGuard.trigger();
                        return;
                    case 2:
                        IntegrityCheck.trigger();
                        return;
                    case 3:
                        IntegrityFault.trigger();
                        return;
                    default:
                        IntegrityTrap.trigger();
                        return;
                }
                Logger2.log(StringEncrypt.r(new int[]{55350, 24935, 43610, 64835, 15477, 27671, 37559, 55889, 4176, 30476, 45544, 64440, 19943, 3918, 56798, 33515, 18615, 134, 34477, 17050, 2889, 56460, 40743, 18708, 62437, 14426, 30560, 38439, 54057, 7213, 27901}, 1144804560) + adInfo.toString());
            }
        });
        // Ad-source status and multiple-loaded events go to their own listener objects, set after
        // the main ad listener on the same interstitial.
        this.interstitial.setAdSourceStatusListener(new AdSourceStatusLogger());
        this.interstitial.setAdMultipleLoadedListener(new AdMultipleLoadedListener());
    }

    /**
     * Reports 2 whenever the callback check passes, then clears the field so that later calls do
     * nothing until init supplies a new callback.
     */
    public final void releaseCallback() {
        if (JniBridge.jo(callback, 295288688, 1511621743, -1105622590) != null) {
            callback.onResult(2);
            callback = null;
        }
    }

    /**
     * Target of the delayed post from checkPlayerAndShow; if the activity found then is unusable,
     * showInterstitial falls back to the stored one.
     */
    public final void showAd() {
        showInterstitial(YcApp.getCurrentActivity());
    }

    /**
     * Tries the given activity first, then the one kept from init, and shows on the first that
     * passes both the null check and the not-finishing check; each show gets a fresh config, the
     * cached auto listener and a new revenue listener.
     */
    public final void showInterstitial(Activity activity) {
        if (JniBridge.jo(activity, -1578069543, -44808245, -1455594289) != null
                && JniBridge.ji(activity.isFinishing() ? 1 : 0, 59377199, -776263995, 665358903) == 0) {
            ATInterstitialAutoAd.show(activity, this.placementId, buildShowConfig(), getAutoListener(), new AdRevenueListener());
        } else if (JniBridge.jo(this.activity, -2072585333, 1698876948, 346924866) != null
                && JniBridge.ji(this.activity.isFinishing() ? 1 : 0, -2131991031, 555375354, 1416597038) == 0) {
            ATInterstitialAutoAd.show(this.activity, this.placementId, buildShowConfig(), getAutoListener(), new AdRevenueListener());
        } else {
            // With neither activity usable, the ad is not shown and only a log line is written;
            // the callback stays pending.
            Logger2.log(StringEncrypt.r(new int[]{8380, 39405, 21200, 1481, 50431, 38076, 27196, 8895, 59587, 36752, 18784, 823, 46438, 63365, 9553, 31297, 45094, 63499, 32311, 47632, 62405, 9234, 26551, 45514, 2913, 49300, 36816, 28331, 11178, 58559, 37994, 22042, 505}, -1580368393));
        }
    }

    /**
     * loadAd runs before the SDK initializer, so the interstitial and its listeners exist before
     * load is called at the end.
     */
    public final void startLoad() {
        loadAd(this.placementId);
        AdSdkInitializer2.init(this.context.getApplicationContext());
        // If the interstitial check yields null, only a log is written and load is skipped, which
        // leaves the callback pending.
        if (JniBridge.jo(this.interstitial, -1629986101, -1086260196, -738120694) == null) {
            Logger2.log(StringEncrypt.r(new int[]{8380, 39405, 21200, 1481, 50431, 38067, 27143, 8918, 59611, 36741, 18793, 812, 46449, 63441, 9561, 31318, 45115, 63491, 32301, 47705, 62424, 9240, 26551, 45520, 2913, 49344, 36739, 28330, 11179, 58529, 37950, 22101}, -1580368393));
            return;
        }
        Logger2.log(StringEncrypt.r(new int[]{8380, 39405, 21200, 1481, 50431, 38046, 27196, 8958, 59601, 36784, 18792}, -1580368393));
        // An empty map is set as the local extras, so no custom entries are passed with the load.
        HashMap<String, Object> hashMap = new HashMap<>();
        // Ads in native format are drawn by a NativeAdRenderer built on the application context.
        this.interstitial.setNativeAdCustomRender(new NativeAdRenderer(this.context));
        this.interstitial.setLocalExtra(hashMap);
        // Load results arrive in the listener set in loadAd, which shows the ad on success or
        // releases the callback on failure.
        this.interstitial.load();
    }

    /**
     * The context is cast to Activity without a check, so a non-Activity context throws
     * ClassCastException before any field is set.
     */
    public void init(Context context, String configKey, String placementId, Callback2 resultCallback) {
        activity = (Activity) context;
        // Loading uses the application context, while the activity is kept separately only for
        // showing.
        this.context = context.getApplicationContext();
        this.placementId = placementId;
        // Set before the gate so that releaseCallback can report result 2 when loading is not
        // allowed.
        callback = resultCallback;
        // ChatManager.canShow(configKey) decides between starting the load and reporting 2 right
        // away.
        if (JniBridge.ji(ChatManager.canShow(configKey) ? 1 : 0, 815653022, -1728130330, 1576698021) != 0) {
            startLoad();
        } else {
            releaseCallback();
        }
    }

    /**
     * Single-method result interface; every call made in this class passes the value 2.
     */
    public interface Callback2 {
        void onResult(int result);
    }
}
