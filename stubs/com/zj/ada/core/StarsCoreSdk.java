/*
 * Stand-in for the Stars ad SDK core (com.zj.ada.core), which can't be had: only the members the
 * bundled ad code calls.
 */
package com.zj.ada.core;

import android.content.Context;

import com.zj.ada.core.api.PrivacyConfig;
import com.zj.ada.core.bean.StarsAdsConfig;
import com.zj.ads.SdkConfig;
import com.zj.ads.SdkVersionInfo;

/** Holds what the SDK was initialised with. */
public class StarsCoreSdk {
    public Context context;
    private StarsAdsConfig config;
    private SdkVersionInfo versionInfo;

    public static class Holder {
        public static final StarsCoreSdk INSTANCE = new StarsCoreSdk();
    }

    public void init(Context context, SdkVersionInfo versionInfo, StarsAdsConfig config) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.config = config;
        SdkConfig.mediaId = config.appId;
    }

    public PrivacyConfig getPrivacyConfig() {
        return config != null && config.privacyConfig != null ? config.privacyConfig : new PrivacyConfig.Builder().build();
    }

    public String getSdkVersion() {
        return versionInfo != null ? versionInfo.versionName : "";
    }
}
