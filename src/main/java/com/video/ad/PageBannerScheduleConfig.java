package com.video.ad;

import android.AppSettings;
import android.PrefsHelper;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * How often the page banners reload and how long each stays shown, per page. The values come with
 * the ad configuration (applyConfig), are saved with it (saveSettings) and read back at start
 * (init).
 */
public class PageBannerScheduleConfig {

    /** The pages that carry a scheduled banner. */
    public enum Slot {
        VIDEO,
        SEARCH
    }

    public static volatile int videoIntervalSeconds;
    public static volatile int videoDisplaySeconds;
    public static volatile int searchIntervalSeconds;
    public static volatile int searchDisplaySeconds;

    public static void init(Context context) {
        SharedPreferences prefs = PrefsHelper.getPrefs(context, AppSettings.spName);
        videoIntervalSeconds = prefs.getInt("banner_video_interval", 0);
        videoDisplaySeconds = prefs.getInt("banner_video_display", 0);
        searchIntervalSeconds = prefs.getInt("banner_search_interval", 0);
        searchDisplaySeconds = prefs.getInt("banner_search_display", 0);
    }

    public static void applyConfig(AdResponse.AdSettings settings) {
        videoIntervalSeconds = settings.getVideoBannerIntervalSeconds();
        videoDisplaySeconds = settings.getVideoBannerDisplaySeconds();
        searchIntervalSeconds = settings.getSearchBannerIntervalSeconds();
        searchDisplaySeconds = settings.getSearchBannerDisplaySeconds();
    }

    public static void saveSettings(Context context) {
        PrefsHelper.editPrefs(context, AppSettings.spName)
                .putInt("banner_video_interval", videoIntervalSeconds)
                .putInt("banner_video_display", videoDisplaySeconds)
                .putInt("banner_search_interval", searchIntervalSeconds)
                .putInt("banner_search_display", searchDisplaySeconds)
                .apply();
    }

    /** Seconds before the slot's banner loads again. */
    public static int getReloadDelay(Slot slot) {
        return slot == Slot.SEARCH ? searchIntervalSeconds : videoIntervalSeconds;
    }

    /** Milliseconds the slot's banner stays shown. */
    public static int getVisibleDuration(Slot slot) {
        return (slot == Slot.SEARCH ? searchDisplaySeconds : videoDisplaySeconds) * 1000;
    }
}
