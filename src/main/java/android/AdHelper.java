/*
 * Routes ad requests to reward video, banner, interstitial and splash loaders, and tells the
 * caller's AdCallback that an ad was skipped when the app gate reads zero. Several entry points
 * first read a JniBridge selector value. Only 0 runs the ad logic; 1, 2, 3 and any other value
 * each call a different helper (RuntimeThrower, StateTwoHandler, UnsupportedHelper,
 * NonInstantiable). showAdThen hands off to showAdWithCallback, which wraps the AdCallback in a
 * RewardVideoLoader.RewardCallback, while a zero gate sends the callback to notifyAdSkipped. No
 * fields are kept, so each gate reads ChatManager.isAppEnabled() again when it is reached.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * Static ad entry points. Most of them proceed only when a JniBridge.ji result computed from
 * ChatManager.isAppEnabled() is nonzero. Otherwise they do nothing or report a skipped ad.
 */
public abstract class AdHelper {
    /**
     * Receives the reward result and lifecycle events; only onReward has to be implemented,
     * because the other three methods have default bodies.
     */
    public interface AdCallback {
        void onReward(boolean success, double amount);

        /**
         * The default body returns quietly when the selector is 0, and any other value reaches one
         * of the four handler calls; an override replaces this check completely.
         */
        default void onAdLoaded() {
            int sw = JniBridge.x(-1806848491);
            if (sw == 0) {
                return;
            }
            if (sw != 1) {
                if (sw != 2) {
                    if (sw != 3) {
                        NonInstantiable.throwUnsupported();
                        return;
                    } else {
                        UnsupportedHelper.fail();
                        return;
                    }
                }
                StateTwoHandler.handle();
                return;
            }
            RuntimeThrower.throwRuntime();
        }

        /**
         * Uses the same selector dispatch as onAdLoaded, but reads the selector through
         * JniBridge.x1 with its own constant.
         */
        default void onAdPlayStart() {
            int sw = JniBridge.x1(-358952231);
            if (sw == 0) {
                return;
            }
            if (sw != 1) {
                if (sw != 2) {
                    if (sw != 3) {
                        NonInstantiable.throwUnsupported();
                        return;
                    } else {
                        UnsupportedHelper.fail();
                        return;
                    }
                }
                StateTwoHandler.handle();
                return;
            }
            RuntimeThrower.throwRuntime();
        }

        /**
         * Does nothing unless overridden; showAdWithCallback forwards the loader's close event
         * here.
         */
        default void onAdClosed() {
        }
    }

    /**
     * The gate chooses between reporting a skip at once and loading a reward video for
     * adPlacementId, with callback captured by the anonymous RewardCallback below.
     */
    public static void showAdWithCallback(Activity activity, String adPlacementId, AdCallback callback) {
        if (JniBridge.ji(ChatManager.isAppEnabled() ? 1 : 0, -116960966, 1677347380, 1868868051) == 0) {
            notifyAdSkipped(callback);
        } else {
            // Each forwarding method checks callback through JniBridge.jo with its own constants
            // and returns early on a null result, which drops only that one event.
            new RewardVideoLoader().load(activity, adPlacementId, new RewardVideoLoader.RewardCallback() {
                @Override
                public void onRewardResult(boolean rewarded, double ecpm) {
                    if (JniBridge.jo(callback, 1747666265, 995833761, -1494630363) == null) {
                        return;
                    }
                    // rewarded and ecpm pass through unchanged as onReward's success and amount.
                    callback.onReward(rewarded, ecpm);
                }

                @Override
                public void onAdClosed() {
                    if (JniBridge.jo(callback, -1599078602, 1515390794, 258296481) == null) {
                        return;
                    }
                    callback.onAdClosed();
                }

                @Override
                public void onAdPlayStart() {
                    if (JniBridge.jo(callback, 1359390228, 2070605800, -537527519) == null) {
                        return;
                    }
                    callback.onAdPlayStart();
                }

                @Override
                public void dispose() {
                    // The loader's dispose event is forwarded as onAdLoaded, not as onAdClosed, so
                    // implementors see loaded only when the loader disposes.
                    if (JniBridge.jo(callback, -673132168, -24269092, -587936391) == null) {
                        return;
                    }
                    callback.onAdLoaded();
                }
            });
        }
    }

    public static void dismissAd(Object adSession) {
        // The && stops before the jo check when the gate is zero; when both checks pass, adSession
        // must be a SplashAdController or the cast throws ClassCastException.
        if (JniBridge.ji(ChatManager.isAppEnabled() ? 1 : 0, -48746508, 1859966510, 1717390087) != 0 && JniBridge.jo(adSession, 4012596, 1728834360, -1833999407) != null) {
            ((SplashAdController) adSession).destroy();
        }
    }

    public static void initAdsSdk(Context context) {
        // AdSdkInitializer2 runs only when both the gate and the context check pass; otherwise the
        // call has no effect.
        if (JniBridge.ji(ChatManager.isAppEnabled() ? 1 : 0, 1639058513, -1050896530, 1433872866) != 0 && JniBridge.jo(context, 1516241616, 1963337374, -620783981) != null) {
            AdSdkInitializer2.init(context);
        }
    }

    /**
     * With selector 0 this reads the gate, and showAdWithCallback reads it again, so an ad shows
     * only if both reads pass; the placement is always AdPlacements.rewardPlacement.
     */
    public static void showAdThen(Activity activity, AdCallback callback) {
        int sw = JniBridge.x2(1218349528);
        if (sw == 0) {
            if (JniBridge.ji(ChatManager.isAppEnabled() ? 1 : 0, -527240713, -380715660, -62521762) == 0) {
                notifyAdSkipped(callback);
            } else {
                showAdWithCallback(activity, AdPlacements.rewardPlacement, callback);
            }
        } else if (sw != 1) {
            if (sw != 2) {
                if (sw != 3) {
                    NonInstantiable.throwUnsupported();
                } else {
                    UnsupportedHelper.fail();
                }
            } else {
                StateTwoHandler.handle();
            }
        } else {
            RuntimeThrower.throwRuntime();
        }
    }

    /**
     * Reports a skip as onAdLoaded followed by onReward(false, 0.0), in that order, so callers get
     * the usual two calls but with no reward.
     */
    public static void notifyAdSkipped(AdCallback callback) {
        int sw = JniBridge.x1(-476431225);
        if (sw == 0) {
            if (JniBridge.jo(callback, -381935542, 92409058, 422026869) == null) {
                return;
            }
            callback.onAdLoaded();
            callback.onReward(false, 0.0d);
        } else if (sw != 1) {
            if (sw != 2) {
                if (sw != 3) {
                    NonInstantiable.throwUnsupported();
                } else {
                    UnsupportedHelper.fail();
                }
            } else {
                StateTwoHandler.handle();
            }
        } else {
            RuntimeThrower.throwRuntime();
        }
    }

    public static void initAdSdkIfEnabled(Context context) {
        // This gates an interstitial load through the InterstitialAdManager singleton, not the
        // AdSdkInitializer2 call used by initAdsSdk.
        int sw = JniBridge.x(850382296);
        if (sw == 0) {
            if (JniBridge.ji(ChatManager.isAppEnabled() ? 1 : 0, -1394432736, 824497006, 1751106707) == 0) {
                return;
            }
            InterstitialAdManager.getInstance().loadAd(context);
        } else if (sw != 1) {
            if (sw != 2) {
                if (sw != 3) {
                    NonInstantiable.throwUnsupported();
                } else {
                    UnsupportedHelper.fail();
                }
            } else {
                StateTwoHandler.handle();
            }
        } else {
            RuntimeThrower.throwRuntime();
        }
    }

    /**
     * Returns AppUtils.isActivityOnTop for the class name built by StringEncrypt.r. z stays false,
     * so false comes back when either check fails and after any nonzero selector handler returns.
     */
    public static boolean isPackageInstalled(Context context) {
        int sw = JniBridge.x2(-1097687826);
        boolean z = false;
        if (sw == 0) {
            if (JniBridge.ji(ChatManager.isAppEnabled() ? 1 : 0, -862332063, 1584249880, 1735251364) != 0 && JniBridge.jo(context, 1657871182, 1210255864, -546594709) != null) {
                return AppUtils.isActivityOnTop(context, StringEncrypt.r(new int[]{
                    16189, 34389, 19808, 6692, 56095, 35629, 30081, 15692, 63340, 36969,
                    22235, 7308, 43674, 59495, 15079, 26111, 44945, 59386, 25014, 42411,
                    60500, 15277, 30797, 44649, 5323, 57194, 36948, 28950, 13319, 64279,
                    35722, 18852, 7775, 50965
                }, -884513271));
            }
        } else if (sw != 1) {
            if (sw != 2) {
                if (sw != 3) {
                    NonInstantiable.throwUnsupported();
                } else {
                    UnsupportedHelper.fail();
                }
            } else {
                StateTwoHandler.handle();
            }
        } else {
            RuntimeThrower.throwRuntime();
        }
        return z;
    }

    /**
     * Only passes activity to the InterstitialAdManager singleton through setActivity; nothing is
     * shown here.
     */
    public static void showAppOpenAd(Activity activity) {
        int sw = JniBridge.x2(1032549842);
        if (sw == 0) {
            if (JniBridge.ji(ChatManager.isAppEnabled() ? 1 : 0, 2026319404, -120112333, 1971955650) == 0) {
                return;
            }
            InterstitialAdManager.getInstance().setActivity(activity);
        } else if (sw != 1) {
            if (sw != 2) {
                if (sw != 3) {
                    NonInstantiable.throwUnsupported();
                } else {
                    UnsupportedHelper.fail();
                }
            } else {
                StateTwoHandler.handle();
            }
        } else {
            RuntimeThrower.throwRuntime();
        }
    }

    public static Object showBannerAd(Activity activity, FrameLayout container, Runnable onShown, Runnable onFailed) {
        // When the gate is zero, onShown runs at once if its check passes and null is returned, so
        // callers must accept a null session; otherwise BannerAdShower's result is returned.
        if (JniBridge.ji(ChatManager.isAppEnabled() ? 1 : 0, 775719807, 1408183011, -2008411327) == 0) {
            if (JniBridge.jo(onShown, -1303494743, -36712558, -1172815130) == null) {
                return null;
            }
            onShown.run();
            return null;
        }
        return BannerAdShower.showBanner(activity, container, onShown, onFailed);
    }

    public static void checkForUpdate(Activity activity, Runnable onDone) {
        // An interstitial is shown through InterstitialHelper only when the app gate and
        // ChatManager.canShow for the same StringEncrypt.r key both pass. Every other case runs
        // onDone directly, provided its jo check is non-null.
        if (JniBridge.ji(ChatManager.isAppEnabled() ? 1 : 0, 993497211, -1567529296, 1816085526) != 0 && JniBridge.ji(ChatManager.canShow(StringEncrypt.r(new int[]{
            16174, 34390, 19820, 6771, 56122, 35623, 30103, 15692, 63334, 36905
        }, -884513271)) ? 1 : 0, -975884836, 676951290, 404089851) != 0) {
            new InterstitialHelper().init(activity, StringEncrypt.r(new int[]{
                16174, 34390, 19820, 6771, 56122, 35623, 30103, 15692, 63334, 36905
            }, -884513271), AdPlacements.interstitialPlacement, result -> {
                // The interstitial result is ignored; onDone runs only when this selector is 0 and
                // its own check passes.
                int sw = JniBridge.x(-311182306);
                if (sw == 0) {
                    if (JniBridge.jo(onDone, -133472647, 1106297983, 1281501403) == null) {
                        return;
                    }
                    onDone.run();
                } else if (sw != 1) {
                    if (sw != 2) {
                        if (sw != 3) {
                            NonInstantiable.throwUnsupported();
                        } else {
                            UnsupportedHelper.fail();
                        }
                    } else {
                        StateTwoHandler.handle();
                    }
                } else {
                    RuntimeThrower.throwRuntime();
                }
            });
        } else if (JniBridge.jo(onDone, 635529557, 911642112, -433171064) == null) {
        } else {
            onDone.run();
        }
    }

    public static void openSettingsActivity(Activity activity) {
        if (JniBridge.ji(ChatManager.isAppEnabled() ? 1 : 0, 1872657241, 1450507518, -864864902) != 0 && JniBridge.jo(activity, -650824494, 1757238551, 1142018840) != null) {
            Intent intent = new Intent();
            // setClassName(Context, String) takes the package from activity, so the intent names a
            // component inside this app by the class string from StringEncrypt.r.
            intent.setClassName(activity, StringEncrypt.r(new int[]{
                16189, 34389, 19808, 6692, 56095, 35629, 30081, 15692, 63340, 36969,
                22235, 7308, 43674, 59495, 15079, 26111, 44945, 59386, 25014, 42411,
                60500, 15277, 30797, 44649, 5323, 57194, 36948, 28950, 13319, 64279,
                35722, 18852, 7775, 50965
            }, -884513271));
            activity.startActivity(intent);
        }
    }
}
