package android;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;

/**
 * Starts the ad SDK once per process, with the app id and key of the ad config (AdIds). Until a config
 * has supplied them there is nothing to start with, and a later call tries again.
 */
public abstract class AdSdkInitializer2 {
    private static volatile boolean initialized;

    public static synchronized void init(Context context) {
        if (initialized || context == null || TextUtils.isEmpty(AdIds.appId) || TextUtils.isEmpty(AdIds.appKey)) {
            return;
        }
        ATSDK.init(context.getApplicationContext(), AdIds.appId, AdIds.appKey);
        initialized = true;
    }
}
