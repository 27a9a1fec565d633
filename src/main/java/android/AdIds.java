package android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad ids the server's ad config hands out: the ad network's app id and key, and one placement id
 * per slot. AdConfigManager sets them from a config and saves them with save(Context); the app loads
 * the saved ones at start with load(Context).
 */
public abstract class AdIds {
    /** The ad network's app id and app key. */
    public static String appId = "";
    public static String appKey = "";
    /** Placements: open screen, home screen, play screen, video information, play information. */
    public static String openScreenId = "";
    public static String homeScreenId = "";
    public static String playScreenId = "";
    public static String videoInformationId = "";
    public static String playInformationId = "";
    /** Placements: rewarded ("inspirit"), banner, play banner, video banner. */
    public static String inspiritId = "";
    public static String bannerId = "";
    public static String playBannerId = "";
    public static String videoBannerId = "";

    private static final String STORE = "ad_placement_ids";
    private static final String[] KEYS = {"app_id", "app_key", "open_screen", "home_screen", "play_screen",
            "video_information", "play_information", "inspirit", "banner", "play_banner", "video_banner"};

    /** Loads the saved ids; an id never saved stays as it is. */
    public static void load(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String[] values = values();
        for (int i = 0; i < KEYS.length; i++) {
            values[i] = prefs.getString(KEYS[i], values[i]);
        }
        assign(values);
    }

    /** Saves the current ids. */
    public static void save(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
        String[] values = values();
        for (int i = 0; i < KEYS.length; i++) {
            editor.putString(KEYS[i], values[i]);
        }
        editor.apply();
    }

    private static String[] values() {
        return new String[]{appId, appKey, openScreenId, homeScreenId, playScreenId, videoInformationId, playInformationId, inspiritId, bannerId, playBannerId, videoBannerId};
    }

    private static void assign(String[] v) {
        appId = v[0];
        appKey = v[1];
        openScreenId = v[2];
        homeScreenId = v[3];
        playScreenId = v[4];
        videoInformationId = v[5];
        playInformationId = v[6];
        inspiritId = v[7];
        bannerId = v[8];
        playBannerId = v[9];
        videoBannerId = v[10];
    }
}
