/*
 * Keeps one process-wide interstitial controller. It loads an ad through ATInterstitial and shows
 * it through ATInterstitialAutoAd, but only after two things have happened: the load has finished
 * and an Activity has been handed in. loadAd checks a ChatManager result, the loaded and showing
 * flags, any existing ad object and a stored preference flag, then builds the ad in initAd and
 * requests a load. The load callback sets loaded and calls showAd, and setActivity records the
 * Activity and also calls showAd, so whichever happens second performs the show. The close and
 * video-error callbacks of the auto listener call releaseInstance, so the next getInstance starts
 * from fresh state.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class InterstitialAdManager {
    /**
     * The single shared object. It is volatile so the double-checked creation in getInstance hands
     * other threads a fully constructed instance, and releaseInstance sets it back to null.
     */
    public static volatile InterstitialAdManager instance;

    /**
     * Created by initAd during loadAd and set to null by the load-failure callback. While it is
     * non-null, loadAd returns before starting another load.
     */
    public ATInterstitial interstitialAd;
    /**
     * Built on first use by getAutoEventListener and then reused for every show made by this
     * instance.
     */
    public ATInterstitialAutoEventListener autoEventListener;

    /**
     * Held weakly so the manager does not keep the Activity reachable. It stays null until
     * setActivity runs, and showAd returns early when it or its referent is missing.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Assigned from AdPlacements.defaultPlacement in loadAd before initAd builds the ad from it.
     * showAd passes the same id to ATInterstitialAutoAd.
     */
    public String adUnitId;
    /**
     * Set true only by setLoaded from the load callback. showAd needs it true, and loadAd refuses
     * to start a new load while it is true.
     */
    public boolean loaded;
    /**
     * Set true by setActivity. Together with loaded, it is one of the two conditions showAd waits
     * for before showing.
     */
    public boolean readyToShow;
    /**
     * Set true by showAd just before the show call, and nothing in this class sets it back.
     * Further loadAd and showAd calls on this object therefore return early, and only the fresh
     * object created after releaseInstance starts with it false.
     */
    public boolean showing;

    /**
     * Double-checked locking. The outer test skips the lock once an instance exists, and the inner
     * test, under the class lock, stops two threads that both found no instance from each creating
     * one.
     */
    public static InterstitialAdManager getInstance() {
        if (JniBridge.jo(instance, 1779927022, -549368239, 1087339362) == null) {
            synchronized (InterstitialAdManager.class) {
                if (JniBridge.jo(instance, -96232728, 2105331751, 1923545106) == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }

        return instance;
    }

    /**
     * Clears the shared reference only when the check code is 0. The discarded object keeps its ad
     * and flags for anyone still holding it, while the next getInstance builds a new one with no
     * ad and every flag false.
     */
    public static void releaseInstance() {
        // Native check; any non-zero code is routed to one of the guards.
        int check = JniBridge.x1(228554660);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuard.trip();
                        return;
                    }
                    ThirdGuard.trip();
                    return;
                }
                SecondGuard.trip();
                return;
            }
            FirstGuard.trip();
            return;
        }
        instance = null;
    }

    /**
     * Builds the auto-show listener on first call and caches it in the field, so repeated showAd
     * calls pass the same object to the SDK. Each callback logs a StringEncrypt.r message followed
     * by the ad or error info.
     */
    public final ATInterstitialAutoEventListener getAutoEventListener() {
        if (JniBridge.jo(autoEventListener, -1063593230, -637154005, -284777212) == null) {
            autoEventListener = new ATInterstitialAutoEventListener() {
                @Override
                public void onInterstitialAdClicked(ATAdInfo adInfo) {
                    Logger2.log(StringEncrypt.r(new int[]{27073, 53378, 7095, 19640, 36334, 56801, 9047, 27538, 41403, 50929, 9, 19034, 64529, 48868, 27664, 13110, 63815, 45420, 14181, 62318, 47797, 28004, 11906, 63743, 16896, 35259, 50819, 10182, 25319, 44485, 56642, 8057, 18583, 37342, 55395, 5739}, 87722552) + adInfo.toString());
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo adInfo) {
                    // The JniBridge result here selects the path: 0 goes on to log, 1 to
                    // FirstGuard, 2 to SecondGuard, 3 to ThirdGuard, and any other value to
                    // DefaultGuard. Each guard path returns without logging.
                    int check = JniBridge.x(-1372519631);
                    if (check != 0) {
                        if (check != 1) {
                            if (check != 2) {
                                if (check != 3) {
                                    DefaultGuard.trip();
                                    return;
                                }
                                ThirdGuard.trip();
                                return;
                            }
                            SecondGuard.trip();
                            return;
                        }
                        FirstGuard.trip();
                        return;
                    }
                    Logger2.log(StringEncrypt.r(new int[]{27073, 53378, 7095, 19640, 36334, 56801, 9047, 27538, 41403, 50929, 9, 19034, 64529, 48868, 27664, 13110, 63815, 45420, 14181, 62318, 47797, 28004, 11906, 63743, 16896, 35259, 50819, 10182, 25335, 44481, 56644, 8045, 18630}, 87722552) + adInfo.toString());
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo adInfo) {
                    int check = JniBridge.x1(1431652237);
                    if (check != 0) {
                        if (check != 1) {
                            if (check != 2) {
                                if (check != 3) {
                                    DefaultGuard.trip();
                                    return;
                                }
                                ThirdGuard.trip();
                                return;
                            }
                            SecondGuard.trip();
                            return;
                        }
                        FirstGuard.trip();
                        return;
                    }
                    Logger2.log(StringEncrypt.r(new int[]{27073, 53378, 7095, 19640, 36334, 56801, 9047, 27538, 41403, 50929, 9, 19034, 64529, 48868, 27664, 13110, 63815, 45420, 14181, 62318, 47797, 28004, 11906, 63743, 16896, 35259, 50819, 10182, 25319, 44485, 56644, 8041, 18585, 37249}, 87722552) + adInfo.toString());
                    // Ending the shown ad drops the shared instance, so a later getInstance plus
                    // loadAd can run a full new load-and-show cycle. This object's own flags are
                    // left unchanged.
                    releaseInstance();
                }

                @Override
                public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
                    Logger2.log(StringEncrypt.r(new int[]{27073, 53378, 7095, 19640, 36334, 56801, 9047, 27538, 41403, 50929, 9, 19034, 64529, 48868, 27664, 13110, 63815, 45420, 14181, 62318, 47797, 28004, 11906, 63743, 16896, 35259, 50822, 10183, 25281, 44505, 56647, 8051, 18578, 37328, 55364, 5680, 54310, 37504, 23770, 4036, 53098, 39282, 24933}, 87722552) + adInfo.toString());
                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
                    Logger2.log(StringEncrypt.r(new int[]{27073, 53378, 7095, 19640, 36334, 56801, 9047, 27538, 41403, 50929, 9, 19034, 64529, 48868, 27664, 13110, 63815, 45420, 14181, 62318, 47797, 28004, 11906, 63743, 16896, 35259, 50822, 10189, 25299, 44487, 56647, 8053, 18589, 37343, 55364, 5694, 54308, 37514, 23761, 4055, 53092, 39203}, 87722552) + adInfo.toString());
                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Logger2.log(StringEncrypt.r(new int[]{27073, 53378, 7095, 19640, 36334, 56801, 9047, 27538, 41403, 50929, 9, 19034, 64529, 48868, 27664, 13110, 63815, 45420, 14181, 62318, 47797, 28004, 11906, 63743, 16896, 35259, 50836, 10187, 25280, 44492, 56644, 8031, 18574, 37321, 55400, 5667, 54384}, 87722552) + adError.getFullErrorInfo());
                    // A video error ends the cycle the same way as a close: the singleton is
                    // released, so the next loadAd runs on a fresh object.
                    releaseInstance();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                    Logger2.log(StringEncrypt.r(new int[]{27073, 53378, 7095, 19640, 36334, 56801, 9047, 27538, 41403, 50929, 9, 19034, 64529, 48868, 27664, 13110, 63815, 45420, 14181, 62318, 47797, 28004, 11906, 63743, 16896, 35259, 50836, 10187, 25280, 44492, 56644, 8009, 18568, 37338, 55413, 5669, 54384}, 87722552) + adInfo.toString());
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                    Logger2.log(StringEncrypt.r(new int[]{27073, 53378, 7095, 19640, 36334, 56801, 9047, 27538, 41403, 50929, 9, 19034, 64529, 48868, 27664, 13110, 63815, 45420, 14181, 62318, 47797, 28004, 11906, 63743, 16896, 35259, 50836, 10187, 25280, 44492, 56644, 8031, 18578, 37343, 55357}, 87722552) + adInfo.toString());
                }
            };
        }

        return autoEventListener;
    }

    /**
     * Must run after adUnitId is assigned, because the ATInterstitial is constructed from it. Each
     * call replaces any previous ad object and attaches new revenue, event, source-status and
     * multi-load listeners before loadAd requests the load.
     */
    public final void initAd(Context context) {
        interstitialAd = new ATInterstitial(context, adUnitId);
        interstitialAd.setAdRevenueListener(new AdRevenueListener());
        interstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Logger2.log(StringEncrypt.r(new int[]{40685, 10158, 60571, 48020, 31426, 10957, 54395, 40126, 22167, 12765, 63269, 48502, 2877, 18888, 39698, 50177, 3670, 17985, 49272, 1105, 19854, 39509, 55726, 3994, 46391, 32400, 12687, 53474, 38345, 23265, 10827, 59481, 49073, 26355, 12110, 57625}, -1709763925));
                // The order matters: loaded must be true before triggerShow, because showAd
                // returns early while loaded is false. If setActivity has not run yet, showAd
                // stops at readyToShow and the later setActivity call does the show.
                setLoaded(InterstitialAdManager.this, true);
                triggerShow(InterstitialAdManager.this);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A failed load leaves loaded false and clears interstitialAd so a later loadAd can retry.
                InterstitialAdManager.this.interstitialAd = null;
                Logger2.log(StringEncrypt.r(new int[]{40685, 10158, 60571, 48020, 31426, 10957, 54395, 40126, 22167, 12765, 63269, 48502, 2877, 18888, 39698, 50177, 3670, 17985, 49272, 1105, 19854, 39509, 55726, 3994, 46391, 32400, 12687, 53474, 38345, 23265, 10827, 59481, 49073, 26355, 12141, 57628, 8975, 26028, 43950}, -1709763925) + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                Logger2.log(StringEncrypt.r(new int[]{40685, 10158, 60571, 48020, 31426, 10957, 54395, 40126, 22167, 12765, 63269, 48502, 2877, 18888, 39698, 50177, 3670, 17985, 49272, 1105, 19854, 39509, 55726, 3994, 46391, 32400, 12687, 53474, 38345, 23265, 10820, 59482, 49081, 26356, 12096, 57624, 8962, 26106}, -1709763925) + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                Logger2.log(StringEncrypt.r(new int[]{40685, 10158, 60571, 48020, 31426, 10957, 54395, 40126, 22167, 12765, 63269, 48502, 2877, 18888, 39698, 50177, 3670, 17985, 49272, 1105, 19854, 39509, 55726, 3994, 46391, 32400, 12687, 53474, 38345, 23265, 10836, 59486, 49087, 26336, 12049}, -1709763925) + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Unlike the auto listener's close callback, this close callback only logs and
                // does not release the singleton.
                int check = JniBridge.x2(1114883083);
                if (check != 0) {
                    if (check != 1) {
                        if (check != 2) {
                            if (check != 3) {
                                DefaultGuard.trip();
                                return;
                            }
                            ThirdGuard.trip();
                            return;
                        }
                        SecondGuard.trip();
                        return;
                    }
                    FirstGuard.trip();
                    return;
                }
                Logger2.log(StringEncrypt.r(new int[]{40685, 10158, 60571, 48020, 31426, 10957, 54395, 40126, 22167, 12765, 63269, 48502, 2877, 18888, 39698, 50177, 3670, 17985, 49272, 1105, 19854, 39509, 55726, 3994, 46391, 32400, 12687, 53474, 38345, 23265, 10820, 59482, 49087, 26340, 12110, 57671}, -1709763925) + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Logger2.log(StringEncrypt.r(new int[]{40685, 10158, 60571, 48020, 31426, 10957, 54395, 40126, 22167, 12765, 63269, 48502, 2877, 18888, 39698, 50177, 3670, 17985, 49272, 1105, 19854, 39509, 55726, 3994, 46391, 32400, 12687, 53474, 38345, 23265, 10833, 59487, 49076, 26354, 12100, 57656, 8980, 26034, 44027, 63739, 14367}, -1709763925) + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                Logger2.log(StringEncrypt.r(new int[]{40685, 10158, 60571, 48020, 31426, 10957, 54395, 40126, 22167, 12765, 63269, 48502, 2877, 18888, 39698, 50177, 3670, 17985, 49272, 1105, 19854, 39509, 55726, 3994, 46391, 32400, 12687, 53474, 38345, 23265, 10833, 59487, 49076, 26354, 12100, 57646, 8978, 26017, 44006, 63741, 14367}, -1709763925) + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                int check = JniBridge.x(1835585763);
                if (check != 0) {
                    if (check != 1) {
                        if (check != 2) {
                            if (check != 3) {
                                DefaultGuard.trip();
                                return;
                            }
                            ThirdGuard.trip();
                            return;
                        }
                        SecondGuard.trip();
                        return;
                    }
                    FirstGuard.trip();
                    return;
                }
                Logger2.log(StringEncrypt.r(new int[]{40685, 10158, 60571, 48020, 31426, 10957, 54395, 40126, 22167, 12765, 63269, 48502, 2877, 18888, 39698, 50177, 3670, 17985, 49272, 1105, 19854, 39509, 55726, 3994, 46391, 32400, 12687, 53474, 38345, 23265, 10833, 59487, 49076, 26354, 12100, 57656, 8968, 26020, 43950}, -1709763925) + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdReward(ATAdInfo atAdInfo) {
                Logger2.log(StringEncrypt.r(new int[]{40685, 10158, 60571, 48020, 31426, 10957, 54395, 40126, 22167, 12765, 63269, 48502, 2877, 18888, 39698, 50177, 3670, 17985, 49272, 1105, 19854, 39509, 55726, 3994, 46391, 32400, 12687, 53474, 38345, 23265, 10837, 59475, 49063, 26358, 12121, 57625, 9052}, -1709763925) + atAdInfo);
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Logger2.log(StringEncrypt.r(new int[]{40685, 10158, 60571, 48020, 31426, 10957, 54395, 40126, 22167, 12765, 63269, 48502, 2877, 18888, 39698, 50177, 3675, 17994, 49257, 1092, 19856, 39503, 55732, 3992, 46336, 32408, 12674, 53474, 38378, 23268, 10852, 59485, 49130}, -1709763925) + atAdInfo.toString());
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
                Logger2.log(StringEncrypt.r(new int[]{40685, 10158, 60571, 48020, 31426, 10957, 54395, 40126, 22167, 12765, 63269, 48502, 2877, 18888, 39698, 50177, 3675, 17984, 49275, 1114, 19856, 39497, 55739, 3991, 46336, 32406, 12672, 53480, 38369, 23287, 10858, 59404}, -1709763925) + atAdInfo.toString());
            }
        });

        // These two listeners are new objects on every initAd call, attached after the main ad
        // listener.
        interstitialAd.setAdSourceStatusListener(new AdSourceStatusLogger());
        interstitialAd.setAdMultipleLoadedListener(new AdMultipleLoadedListener());
    }

    /**
     * Returns without loading if any check fails: the ChatManager result is false, an ad is
     * already loaded or showing, an ad object already exists, or the stored flag is off. For
     * example, a second loadAd call while the first load is in flight sees the non-null
     * interstitialAd and returns, so only one load runs until a failure clears the field or the
     * manager is released.
     */
    public void loadAd(Context context) {
        // When the JniBridge result for the ChatManager check is 0, the attempt is logged and
        // abandoned before any flag or ad object is touched.
        if (JniBridge.ji(ChatManager.canShow(StringEncrypt.r(new int[]{8219, 39288, 21069, 1346, 50199, 37898, 27322, 8801, 59467, 36612}, 83752169)) ? 1 : 0, 42676098, -1968383932, 2109621531) == 0) {
            Logger2.log(StringEncrypt.r(new int[]{8251, 39288, 21069, 1346, 50196, 37915, 27309, 8808, 59457, 36619, 18931, 928, 46571, 63236, 9611, 31434, 45218, 63632, 32426, 47810, 62298, 9346, 26473, 45385, 3066, 49230, 36700, 28280, 11126, 58418, 38069, 22208, 373, 55350, 37268, 24543, 40403, 56190, 5474, 17968, 34433, 53443, 10451, 28310, 44640, 52680, 907, 17764, 30682, 14629, 57403, 47440, 32275, 16348, 48222, 29621, 13951, 59229, 43467}, 83752169));
            return;
        }
        if (JniBridge.ji(loaded ? 1 : 0, 1443220305, 205390205, -1348306703) != 0) {
            return;
        }
        if (JniBridge.ji(showing ? 1 : 0, 822749489, 1352482823, -1810965525) != 0) {
            return;
        }
        if (JniBridge.jo(interstitialAd, 204192572, 1053513424, -948347087) != null) {
            return;
        }

        // The stored flag defaults to false, so if no value has been saved under that key, this
        // method never gets as far as building an ad.
        SharedPreferences prefs = PrefsHelper.getPrefs(context.getApplicationContext(), AppSettings.spName);
        boolean isAdAvailable = prefs.getBoolean(StringEncrypt.r(new int[]{8219, 39286, 21060, 1400, 50210, 37888, 27322, 8823, 59482, 36661, 18916, 928, 46570, 63309, 9666, 31446, 45223}, 83752169), false);
        if (JniBridge.ji(isAdAvailable ? 1 : 0, 182567181, -1423784123, 1415230613) == 0) {
            Logger2.log(StringEncrypt.r(new int[]{8251, 39288, 21069, 1346, 50196, 37915, 27309, 8808, 59457, 36619, 18931, 928, 46571, 63236, 9611, 31434, 45218, 63632, 32426, 47810, 62298, 9346, 26473, 45385, 3066, 49230, 36700, 28280, 11126, 58421, 38072, 22162, 373, 55349, 37341, 24536, 40405, 56165, 5425, 17974, 34460, 53389, 10380}, 83752169));
            return;
        }

        // The application context is used for the SDK objects so they do not keep the caller's
        // Activity reachable.
        Context appContext = context.getApplicationContext();

        adUnitId = AdPlacements.defaultPlacement;
        initAd(appContext);
        // SDK initialisation runs after initAd has created the ad object and before the load
        // request below.
        AdSdkInitializer2.init(appContext);

        // Keeps the setup and load calls below from running when there is no ad object.
        if (JniBridge.jo(interstitialAd, -424188597, 221409422, 505194264) == null) {
            Logger2.log(StringEncrypt.r(new int[]{8251, 39288, 21069, 1346, 50196, 37915, 27309, 8808, 59457, 36619, 18931, 928, 46571, 63236, 9611, 31480, 45213, 63664, 32436, 47766, 62287, 9346, 26495, 45393, 3068, 49243, 36689, 28217, 11058, 58483, 38072, 22158, 367, 55349, 37341, 24525, 40401, 56191, 5422, 17978, 34455}, 83752169));
            return;
        }

        HashMap<String, Object> localParams = new HashMap<>();
        // The custom native renderer and an empty local-extra map are attached before load so they
        // apply to this request.
        interstitialAd.setNativeAdCustomRender(new NativeAdRenderer(appContext));
        interstitialAd.setLocalExtra(localParams);

        Logger2.log(StringEncrypt.r(new int[]{8251, 39288, 21069, 1346, 50196, 37915, 27309, 8808, 59457, 36619, 18931, 928, 46571, 63236, 9611, 31434, 45245, 63640, 32424, 47766, 62218, 9344, 26494, 45376, 3065, 49216, 36697, 28220, 11063, 58429, 38070, 22208, 366, 55342, 37264, 24526, 40336, 56191, 5420, 17963, 34454, 53393, 10454, 28299, 44665, 52636, 897, 17773, 30675}, 83752169));
        // The result arrives later in onInterstitialAdLoaded, which may show the ad immediately,
        // or in onInterstitialAdLoadFail, which clears the ad object.
        interstitialAd.load();
    }

    /**
     * Returns early when the check code is non-zero or when ChatManager.isEnabled is false for the
     * same key; in both cases readyToShow and activityRef stay unchanged. Otherwise it records the
     * Activity, marks the manager ready and tries to show at once. If the ad has not loaded yet,
     * showAd returns and the load callback shows it later.
     */
    public void setActivity(Activity activity) {
        int check = JniBridge.x2(507119300);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuard.trip();
                        return;
                    }
                    ThirdGuard.trip();
                    return;
                }
                SecondGuard.trip();
                return;
            }
            FirstGuard.trip();
            return;
        }

        if (JniBridge.ji(ChatManager.isEnabled(StringEncrypt.r(new int[]{8219, 39288, 21069, 1346, 50199, 37898, 27322, 8801, 59467, 36612}, 83752169)) ? 1 : 0, -1500012740, 1591116514, 232304387) == 0) {
            return;
        }

        activityRef = new WeakReference<>(activity);
        readyToShow = true;
        showAd();
    }

    /**
     * Shows only when loaded and readyToShow are both true, showing is false, and the referenced
     * Activity exists and is not finishing; otherwise it returns and waits for the other trigger.
     * For example, if the load finishes first, this returns at readyToShow, and the later
     * setActivity call passes every check and shows.
     */
    public final void showAd() {
        int check = JniBridge.x2(501954380);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        DefaultGuard.trip();
                        return;
                    }
                    ThirdGuard.trip();
                    return;
                }
                SecondGuard.trip();
                return;
            }
            FirstGuard.trip();
            return;
        }

        if (JniBridge.ji(loaded ? 1 : 0, -754178985, -533332383, -962565909) == 0) {
            return;
        }
        if (JniBridge.ji(readyToShow ? 1 : 0, -1569565199, 1568412920, 177730516) == 0) {
            return;
        }
        if (JniBridge.ji(showing ? 1 : 0, 879983297, -487687178, 587510762) != 0) {
            return;
        }

        Activity activity;
        // The reference is null before setActivity runs, and its referent may already have been
        // cleared. Both cases leave activity null and end in the early return below.
        if (JniBridge.jo(activityRef, 1567872368, -774493120, 2033994733) != null) {
            activity = activityRef.get();
        }
        else {
            activity = null;
        }
        if (JniBridge.jo(activity, 2128682360, -192625350, 2147248799) == null) {
            return;
        }
        if (JniBridge.ji(activity.isFinishing() ? 1 : 0, -1796312936, 1552740228, 1039871425) != 0) {
            return;
        }

        // Set before the SDK call so a repeated or re-entrant showAd returns at the showing check
        // instead of starting a second show.
        showing = true;

        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // The scenario id and custom extension strings both come from StringEncrypt.r and are sent
        // with this show.
        builder.scenarioId(StringEncrypt.r(new int[]{8218, 39289, 21076, 1346, 50230, 37914, 27324, 8813, 59482, 36611, 18934, 937, 46534, 63327, 9679, 31462, 45242, 63633, 32437, 47765, 62325, 9409}, 83752169));
        builder.showCustomExt(StringEncrypt.r(new int[]{8218, 39289, 21076, 1346, 50230, 37914, 27324, 8813, 59482, 36611, 18934, 937, 46534, 63327, 9679, 31462, 45242, 63633, 32437, 47765, 62325, 9363, 26489, 45398, 3041, 49216, 36693, 28167, 11067, 58411, 38053}, 83752169));
        // The show goes through ATInterstitialAutoAd by adUnitId rather than through the loaded
        // interstitialAd object. It passes the cached auto listener and a new revenue listener for
        // each show.
        ATInterstitialAutoAd.show(activity, adUnitId, builder.build(), getAutoEventListener(), new AdRevenueListener());
    }

    /**
     * Static forwarder that the anonymous load listener uses to run showAd on the outer instance.
     */
    public static void triggerShow(InterstitialAdManager gz) {
        gz.showAd();
    }

    /**
     * Static setter used by the load callback. It writes the field without any locking.
     */
    public static void setLoaded(InterstitialAdManager gz, boolean loaded) {
        gz.loaded = loaded;
    }
}
