/*
 * Fetches ad settings from the backend and applies them to shared static state. initAdConfig
 * starts two requests. The startup-config result goes to AdStateManager.load, or to
 * AdStateManager.reset on failure. The ad-id response flows through parseConfig into applyConfig,
 * which copies on/off flags into static fields of android.ir and non-empty ids into AdIds. It then
 * hands the settings to three other config holders and saves them all when an application context
 * exists, after which it may start the ad SDK. Callers learn only success or failure; the values
 * themselves are read from those static fields.
 */
package com.video.ad;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.content.SharedPreferences;
import android.PrefsHelper;
import android.AppApi;
import android.AdStateManager;
import android.AppSettings;
import android.AdIds;
import android.Logger2;
import android.AdHelper;
import android.text.TextUtils;
import android.yq7;
import android.zq7;

import com.google.gson.Gson;
import com.video.app.YcApp;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * 廣告配置管理类
 * 负责从后台获取广告配置并应用到本地
 */
public abstract class AdConfigManager {

    /**
     * 广告配置结果回调
     */
    public interface ResultCallback {
        /**
         * success is true only when applyConfig ran to the end; an empty response, a parse error,
         * missing data or a failed request all report false.
         */
        void onResult(boolean success);
    }

    /**
     * 从后台获取广告配置，结果通过回调返回
     */
    public static void fetchConfig(final ResultCallback callback) {

        AppApi apiClient = new AppApi();
        apiClient.fetchAdIds(new AppApi.Callback() {
            @Override
            public void onSuccess(String data, String extra) {
                boolean result = parseConfig(data);
                // callback may be null, as fetchDefaultConfig passes null, so both paths check it
                // before calling.
                if (JniBridge.jo(callback, -43913957, 975946213, 852729379) != null) {
                    callback.onResult(result);
                }
            }

            @Override
            public void fail(int code, String url) {
                // A nonzero guard calls one of four handlers and returns, so in that case the
                // callback is never called at all.
                int guard = JniBridge.x2(-2050288632);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
                                yq7.qx();
                                return;
                            }
                            aj8.qx();
                            return;
                        }
                        zq7.qx();
                        return;
                    }
                    bj8.qx();
                    return;
                }
                if (JniBridge.jo(callback, 1915227525, 250285393, -1990544887) != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * 加载启动配置
     */
    public static void loadStartupConfig() {
        AppApi apiClient = new AppApi();
        apiClient.fetchStartupConfig(new AppApi.Callback() {
            @Override
            public void onSuccess(String enc, String rsa) {
                // A nonzero guard returns before AdStateManager.load, leaving the startup state as
                // it was.
                int guard = JniBridge.x2(-1133545413);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
                                yq7.qx();
                                return;
                            }
                            aj8.qx();
                            return;
                        }
                        zq7.qx();
                        return;
                    }
                    bj8.qx();
                    return;
                }
                // Only the first response string is passed to AdStateManager.
                AdStateManager.load(enc);
            }
            @Override
            public void fail(int code, String url) {
                int guard = JniBridge.x1(-340581308);
                if (guard != 0) {
                    if (guard != 1) {
                        if (guard != 2) {
                            if (guard != 3) {
                                yq7.qx();
                                return;
                            }
                            aj8.qx();
                            return;
                        }
                        zq7.qx();
                        return;
                    }
                    bj8.qx();
                    return;
                }
                // Logs the failed url, then calls AdStateManager.reset.
                Logger2.d(StringEncrypt.r(new int[]{61208,26467,41469,64719,64530,44895,40539,643,17846,8936}, -179154140) + url);
                AdStateManager.reset();
            }
        });
    }

    /***
     * 初始化
     */
    public static void initAdConfig() {
        // The startup request is issued first; neither call waits here for the other's callback.
        loadStartupConfig();
        fetchDefaultConfig();
    }

    /**
     * 加载广告配置（无回调）
     */
    public static void fetchDefaultConfig() {
        fetchConfig(null);
    }

    /**
     * 解析广告配置JSON
     */
    public static boolean parseConfig(String responseData) {
        // TextUtils.isEmpty is true for both null and "", so an empty response returns false
        // without invoking Gson.
        if (JniBridge.ji(TextUtils.isEmpty(responseData) ? 1 : 0, 326087258, 366256621, -215834262) != 0) {
            return false;
        }
        try {
            Gson gson = new Gson();
            // Gson returns null for a JSON literal null, which applyConfig turns into false.
            AdResponse response = gson.fromJson(responseData, AdResponse.class);
            return applyConfig(response);
        } catch (Exception e) {
            // Any exception, whether malformed JSON or one thrown inside applyConfig, is logged
            // and reported as false, even if applyConfig had already applied part of the settings.
            Logger2.d(StringEncrypt.r(new int[]{60913,24224,20624,59828,56922,24580,40964,15580,31721,7351}, -137440879) + e.getMessage());
            return false;
        }
    }


    /**
     * 应用广告配置
     */
    public static boolean applyConfig(AdResponse response) {
        if (JniBridge.jo(response, -661633939, -328561534, -1050445262) == null) {
            return false;
        }


        // Set before the data check, so it stays true even when the method later returns false
        // because data is missing.
        AppSettings.adConfigApplied = true;
        // The user state is optional; when present it is kept in AppSettings.pendingErrorCode and
        // also stored in the app's preferences.
        Integer errorCode = response.getUserState();
        if (JniBridge.jo(errorCode, -141771877, -905764179, -938071061) != null) {
            AppSettings.pendingErrorCode = errorCode;
            Context ctx = YcApp.getContext();
            if (JniBridge.jo(ctx, -2108075525, -1581931206, -696957412) != null) {
                SharedPreferences.Editor editor = PrefsHelper.editPrefs(ctx, AppSettings.spName);
                editor.putInt(StringEncrypt.r(new int[]{46043,2745,49560,38536,22502,1991,63841,45496,31623,7378}, -137440879), errorCode);
                editor.apply();
            }
            // The log text differs for a state of 1 and for any other value.
            Logger2.d(StringEncrypt.r(new int[]{60913,24224,20624,59828,22403,1972,63808,45450,31670,7397,55865,36940,9733,25783,46643,59769}, -137440879) + errorCode + (JniBridge.jeq(errorCode.intValue(), 1, -360930608, -1279414001, -1403477758) ? StringEncrypt.r(new int[]{45998,28506,46325,62701}, -137440879) : StringEncrypt.r(new int[]{45998,35563,46325,62701}, -137440879)));
        }

        AdResponse.AdSettings settings = response.getData();
        if (JniBridge.jo(settings, -197786891, 1871881637, 1849496973) == null) {
            Logger2.d(StringEncrypt.r(new int[]{60913,24224,20624,59828,22425,2032,63828,45453,31666,7351,37968,59970,55656,10758,53410,36084,8980,27505,60756,10618,24741,46942,62597,8889,38940,21431}, -137440879));
            return false;
        }



        // Each flag is true when its integer setting passes the nonzero check, so any nonzero
        // value enables that slot.
        android.ir.qx = JniBridge.ji(settings.getOpenScreen(), 1084805171, 597758155, -1768918491) != 0;
        android.ir.du = JniBridge.ji(settings.getHomeScreen(), -1827489045, 1229801568, 801521750) != 0;
        android.ir.fw = JniBridge.ji(settings.getPlayScreen(), 1904402506, 601916369, -1476669114) != 0;
        android.ir.mp = JniBridge.ji(settings.getVideoInformation(), 1458731386, -1216386701, 336896724) != 0;
        android.ir.ir = JniBridge.ji(settings.getPlayInformation(), -1156416908, -1063667433, -1911393858) != 0;
        android.ir.mg = JniBridge.ji(settings.getInspirit(), -1042496383, -833352770, -99516958) != 0;
        // 用户状态为 1 时不覆盖 qt
        if (JniBridge.jo(errorCode, 689688493, 1683709440, -1193729168) == null
                || !JniBridge.jeq(errorCode, 1, -186325499, -1269778822, -1255284062)) {
            // The copy also happens when no user state was sent; for example, a null or 0 state
            // makes qt equal mg, while a state of 1 leaves qt as it was.
            android.ir.qt = android.ir.mg;
        }

        android.ir.se = JniBridge.ji(settings.getBanner(), 841986127, 2136068756, -1192767482) != 0;
        android.ir.tk = JniBridge.ji(settings.getPlayBanner(), -1113827018, 700161216, 1639872299) != 0;
        android.ir.gh = JniBridge.ji(settings.getVideoBanner(), -1682004984, 1193798896, 687929893) != 0;

        // Each id is replaced only when the backend sends a non-empty value, so a missing or empty
        // id keeps whatever AdIds already holds.
        if (JniBridge.ji(TextUtils.isEmpty(settings.getTakuAppId()) ? 1 : 0, -384491101, -1871236785, -1929665999) == 0) {
            AdIds.appId = settings.getTakuAppId();
        }
        if (JniBridge.ji(TextUtils.isEmpty(settings.getTakuAppKey()) ? 1 : 0, 1903830542, -1518743633, 563764092) == 0) {
            AdIds.appKey = settings.getTakuAppKey();
        }
        if (JniBridge.ji(TextUtils.isEmpty(settings.getOpenScreenId()) ? 1 : 0, -1824640737, -711658681, -1288474491) == 0) {
            AdIds.openScreenId = settings.getOpenScreenId();
        }
        if (JniBridge.ji(TextUtils.isEmpty(settings.getHomeScreenId()) ? 1 : 0, -1268226335, 1701175117, 613682033) == 0) {
            AdIds.homeScreenId = settings.getHomeScreenId();
        }
        if (JniBridge.ji(TextUtils.isEmpty(settings.getPlayScreenId()) ? 1 : 0, -1665793829, -1325077511, -668247553) == 0) {
            AdIds.playScreenId = settings.getPlayScreenId();
        }
        if (JniBridge.ji(TextUtils.isEmpty(settings.getVideoInformationId()) ? 1 : 0, 98640516, 1015121660, -856090971) == 0) {
            AdIds.videoInformationId = settings.getVideoInformationId();
        }
        if (JniBridge.ji(TextUtils.isEmpty(settings.getPlayInformationId()) ? 1 : 0, 1499035804, -1893337359, 602225840) == 0) {
            AdIds.playInformationId = settings.getPlayInformationId();
        }
        if (JniBridge.ji(TextUtils.isEmpty(settings.getInspiritId()) ? 1 : 0, -1151889538, 897086201, 2075545434) == 0) {
            AdIds.inspiritId = settings.getInspiritId();
        }
        if (JniBridge.ji(TextUtils.isEmpty(settings.getBannerId()) ? 1 : 0, -929627717, 310941434, 797320604) == 0) {
            AdIds.bannerId = settings.getBannerId();
        }
        if (JniBridge.ji(TextUtils.isEmpty(settings.getPlayBannerId()) ? 1 : 0, 1608586793, 970803262, -1817842486) == 0) {
            AdIds.playBannerId = settings.getPlayBannerId();
        }
        if (JniBridge.ji(TextUtils.isEmpty(settings.getVideoBannerId()) ? 1 : 0, -410351265, -1436693670, -1202786088) == 0) {
            AdIds.videoBannerId = settings.getVideoBannerId();
        }


        // These three calls run even without a context; only the saving below needs one.
        AdPreferences.applyConfig(settings);
        PageBannerScheduleConfig.applyConfig(settings);
        CustomAdConfig.applyConfig(settings);

        // With no application context, the in-memory settings stay applied but nothing is saved,
        // the SDK is not started, and the method still returns true.
        Context context = YcApp.getContext();
        if (JniBridge.jo(context, 1550896207, -1218087947, 512494951) != null) {

            android.ir.mg(context);
            AdIds.save(context);
            AdPreferences.saveSettings(context);
            PageBannerScheduleConfig.saveSettings(context);
            CustomAdConfig.saveSettings(context);

            // The SDK starts only after every setting has been saved, and only when ir.du() passes.
            if (JniBridge.ji(android.ir.du() ? 1 : 0, -768890610, 1704229524, 1109811527) != 0) {
                AdHelper.initAdsSdk(context);
            }
        }


        // A summary log of the main flags just applied.
        Logger2.d(StringEncrypt.r(new int[]{60913,24224,40669,51113,22403,1972,42549,60854,31726}, -137440879)
                + android.ir.qx + StringEncrypt.r(new int[]{45998,37756,22952,62728,3062,1961}, -137440879)
                + android.ir.du + StringEncrypt.r(new int[]{45998,28231,42211,62728,3062,1961}, -137440879)
                + android.ir.fw + StringEncrypt.r(new int[]{45998,25898,37740,38631}, -137440879)
                + android.ir.mg + StringEncrypt.r(new int[]{45998,25898,37740,38642,6530,21820,63772,45508}, -137440879)
                + android.ir.qt + StringEncrypt.r(new int[]{45998,2696,49596,38580,22487,2033,63815,45508}, -137440879)
                + android.ir.se);

        // Reached whenever data was present, whether or not the settings could be saved.
        return true;
    }
}
