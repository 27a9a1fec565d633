package com.video.app;

import android.AppSettings;
import android.PrefsHelper;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Loads the launch config: the native query (YcApp.nativeLaunchConfigQuery) asks the config host
 * for it, the answer is applied to UrlCenter and kept for the next start. The callback hears of a
 * loaded config, of a refused install (with the address to send the user to) or of a failure.
 */
public final class ConfigLoader {
    public static final String KEY_CACHED = "launch_config";

    public interface LoadCallback {
        void onSuccess();

        void onUrlReady(String accessUrl);

        void onFailed(String error);
    }

    private ConfigLoader() {
    }

    /** The config host's address, resolved by the native code; empty when it cannot be had. */
    public static String readConfig(Context context) {
        try {
            String host = UrlCenter.getRemoteUrl();
            return host == null ? "" : host.trim();
        } catch (Throwable t) {
            return "";
        }
    }

    /** A config from an earlier start is kept. */
    public static boolean hasCachedConfig(Context context) {
        return !TextUtils.isEmpty(PrefsHelper.getPrefs(context, AppSettings.spName).getString(KEY_CACHED, null));
    }

    public static void load(Context context, LoadCallback callback) {
        String host = readConfig(context);
        String text;
        try {
            long version = context.getResources().getInteger(com.video.R.integer.versionCode);
            text = YcApp.nativeLaunchConfigQuery(context, context.getCacheDir().getAbsolutePath(), host, version);
        } catch (Throwable t) {
            callback.onFailed(t.getClass().getSimpleName() + ": " + t.getMessage());
            return;
        }
        if (TextUtils.isEmpty(text)) {
            callback.onFailed("empty config");
            return;
        }
        try {
            JSONObject json = new JSONObject(text);
            if (json.has("access_granted") && !json.optBoolean("access_granted", true)) {
                callback.onUrlReady(json.optString("official_url", null));
                return;
            }
            UrlCenter.applyConfig(json, json.optString("base_url", host));
            PrefsHelper.editPrefs(context, AppSettings.spName).putString(KEY_CACHED, text).apply();
            callback.onSuccess();
        } catch (Exception e) {
            callback.onFailed(e.getMessage());
        }
    }
}
