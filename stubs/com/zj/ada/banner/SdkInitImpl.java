/*
 * Stand-in for the Stars ad SDK, which can't be had: only the members the bundled ad code calls.
 * Its ad server can't be reached, so every load ends in the listener's load failure.
 */
package com.zj.ada.banner;

import android.content.Context;

import com.zj.ada.core.bean.StarsAdsConfig;
import com.zj.ads.ResultInfo;
import com.zj.ads.SdkInitListener;
import com.zj.ads.StarsSdkCore;

/**
 * The SDK's init: the remote init config can't be fetched, so the SDK starts with its defaults and
 * reports success; loads then fail at the ad server.
 */
public class SdkInitImpl implements StarsSdkCore {
    public static volatile boolean initialized;
    public long initStartTime;

    public static class Holder {
        public static final SdkInitImpl instance = new SdkInitImpl();
    }

    public void initWithCachedConfig(Context context, StarsAdsConfig config, String cachedConfig, SdkInitListener listener) {
        notifyInitSuccess(listener);
    }

    public void requestInitConfig(Context context, StarsAdsConfig config, SdkInitListener listener) {
        notifyInitSuccess(listener);
    }

    public void notifyInitFail(ResultInfo info, SdkInitListener listener) {
        if (listener != null) {
            listener.onFail(info);
        }
    }

    private void notifyInitSuccess(SdkInitListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
