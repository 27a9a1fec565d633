/*
 * Validates the init configuration, then starts the core SDK and statistics, an optional deep-link
 * report and a background task. It finishes initialization either from a cached config string or
 * by calling requestInitConfig. Validation failures and exceptions reach the listener through
 * notifyInitFail. isInitialized and getAdManager both depend on the shared singleton held in impl.
 */
package com.zj.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zj.ada.banner.SdkInitImpl;
import com.zj.ada.banner.StarsAdManageImpl;
import com.zj.ada.core.StarsCoreSdk;
import com.zj.ada.core.bean.StarsAdsConfig;
import com.zj.ada.core.statistics.StatisticsImpl;
import com.zj.ada.core.util.SAExecutorUtils;
import com.zj.ada.event.DeepLinkEvents;
import com.zj.ada.deeplink.DeepLinkReportTask;
import com.zj.ada.open.api.StarsAdManage;

import java.util.Random;

public class AdSdk {

    public static final StarsSdkCore impl = SdkInitImpl.Holder.instance;

    public static void init(Context context, StarsAdsConfig param, SdkInitListener listener) {
        // impl is cast back to SdkInitImpl, the concrete singleton it is assigned from, to reach
        // initStartTime and the init callbacks.
        SdkInitImpl sdkInitImpl = (SdkInitImpl) AdSdk.impl;
        ResultInfo resultInfo;
        try {
            sdkInitImpl.initStartTime = System.currentTimeMillis();
            if (context == null) {
                // Checks run in order and the first failure wins. A null context or null param
                // gives code 9912; a zero appId, an empty appSecret or a null privacyConfig gives
                // 10003. Every message except the null-context one is looked up by resource name
                // through the context.
                resultInfo = new ResultInfo("9912", "context is null");
            } else if (param == null) {
                resultInfo = new ResultInfo("9912", context.getString(
                    context.getResources().getIdentifier("zjadc_s_init_config_param_error", "string",
                        context.getPackageName())));
            } else if (param.appId == 0) {
                resultInfo = new ResultInfo("10003", context.getString(
                    context.getResources().getIdentifier("zjadc_s_init_app_id_param_error", "string",
                        context.getPackageName())));
            } else if (TextUtils.isEmpty(param.appSecret)) {
                resultInfo = new ResultInfo("10003", context.getString(
                    context.getResources().getIdentifier("zjadc_s_init_app_secret_param_error", "string",
                        context.getPackageName())));
            } else if (param.privacyConfig == null) {
                resultInfo = new ResultInfo("10003", context.getString(
                    context.getResources().getIdentifier("zjadc_s_init_privacy_param_error", "string",
                        context.getPackageName())));
            } else {
                SdkVersionInfo sdkInfo = new SdkVersionInfo("1.3.504", 130504);
                StarsCoreSdk.Holder.INSTANCE.init(context.getApplicationContext(), sdkInfo, param);
                TrackEvent event = new TrackEvent();
                event.action = "a0";
                StatisticsImpl.Holder.INSTANCE.track("init", event);
                if (ReportSwitch.isEnabled()) {
                    // reading the field forces DeepLinkEvents class initialization
                    Random random = DeepLinkEvents.random;
                    try {
                        SAExecutorUtils.Holder.instance.getTaskExecutor().execute(new DeepLinkReportTask());
                    } catch (Exception e) {
                        LogUtil2.logError(e);
                    }
                }
                // The background task is queued on the IO executor before the config branch, so it
                // is started whichever path completes initialization.
                SAExecutorUtils.Holder.instance.getIoExecutor().execute(new BackgroundInitTask(context));
                SharedPreferences sp = context.getSharedPreferences("zjadc_s_shared_prefs", Context.MODE_PRIVATE);
                String version = sp.getString("init_config", "");
                // A non-empty init_config value in the private shared preferences lets
                // initialization continue from that cached copy. Both branches return, so the
                // failure call below runs only after a validation error.
                if (!TextUtils.isEmpty(version)) {
                    sdkInitImpl.initWithCachedConfig(context, param, version, listener);
                    return;
                }
                sdkInitImpl.requestInitConfig(context, param, listener);
                return;
            }
            sdkInitImpl.notifyInitFail(resultInfo, listener);
        } catch (Exception e) {
            // Any exception during validation or startup, including a string resource that cannot
            // be found, is reported with code 10001 and the exception text.
            sdkInitImpl.notifyInitFail(new ResultInfo("10001", e.toString()), listener);
        }
    }

    /**
     * True only when impl exists and SdkInitImpl.initialized has been set; a non-null impl alone
     * is not enough.
     */
    public static boolean isInitialized() {
        if (impl != null) {
            if (SdkInitImpl.initialized) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Hands out the StarsAdManageImpl singleton only while impl is non-null.
     */
    public static StarsAdManage getAdManager() {
        if (impl != null) {
            StarsAdManageImpl adManageImpl = StarsAdManageImpl.Holder.instance;
            return adManageImpl;
        }
        return null;
    }
}
