package com.video.ad;

import android.AppSettings;
import android.PrefsHelper;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The operator's own image ads (an image and a link per slot), sent in the ad configuration's
 * "customAd" object. A slot shows its custom ad instead of a network ad when the ad is switched on
 * and has an image.
 */
public class CustomAdConfig {

    public enum Slot {
        PAUSE,
        SEARCH_BANNER
    }

    public static volatile CustomAdData data;

    public static void init(Context context) {
        String json = PrefsHelper.getPrefs(context, AppSettings.spName).getString("custom_ad", null);
        if (!TextUtils.isEmpty(json)) {
            try {
                data = new Gson().fromJson(json, CustomAdData.class);
            } catch (RuntimeException ignored) {
                data = null;
            }
        }
    }

    public static void applyConfig(AdResponse.AdSettings settings) {
        data = settings.getCustomAd();
    }

    public static void saveSettings(Context context) {
        CustomAdData current = data;
        PrefsHelper.editPrefs(context, AppSettings.spName)
                .putString("custom_ad", current == null ? null : new Gson().toJson(current)).apply();
    }

    public static AdItem getAd(Slot slot) {
        CustomAdData current = data;
        if (current == null) {
            return null;
        }
        return slot == Slot.PAUSE ? current.pause : current.searchBanner;
    }

    public static boolean isEnabled(Slot slot) {
        AdItem ad = getAd(slot);
        return ad != null && ad.enabled && !TextUtils.isEmpty(ad.imageUrl);
    }

    public static class CustomAdData {
        @SerializedName("pause")
        public AdItem pause;
        @SerializedName("searchBanner")
        public AdItem searchBanner;
    }

    public static class AdItem {
        @SerializedName("enabled")
        public boolean enabled;
        @SerializedName("imageUrl")
        public String imageUrl;
        @SerializedName("linkUrl")
        public String linkUrl;
    }
}
