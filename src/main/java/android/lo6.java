package android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad ids the server's ad config hands out: the ad network's app id and key, and one placement id
 * per slot. AdConfigManager sets them from a config and saves them with du(Context); the app loads
 * the saved ones at start with qx(Context).
 */
public abstract class lo6 {
    /** The ad network's app id and app key. */
    public static String qx = "";
    public static String du = "";
    /** Placements: open screen, home screen, play screen, video information, play information. */
    public static String fw = "";
    public static String mp = "";
    public static String ir = "";
    public static String mg = "";
    public static String se = "";
    /** Placements: rewarded ("inspirit"), banner, play banner, video banner. */
    public static String tk = "";
    public static String gh = "";
    public static String bm = "";
    public static String qt = "";

    private static final String STORE = "ad_placement_ids";
    private static final String[] KEYS = {"app_id", "app_key", "open_screen", "home_screen", "play_screen",
            "video_information", "play_information", "inspirit", "banner", "play_banner", "video_banner"};

    /** Loads the saved ids; an id never saved stays as it is. */
    public static void qx(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String[] values = values();
        for (int i = 0; i < KEYS.length; i++) {
            values[i] = prefs.getString(KEYS[i], values[i]);
        }
        assign(values);
    }

    /** Saves the current ids. */
    public static void du(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
        String[] values = values();
        for (int i = 0; i < KEYS.length; i++) {
            editor.putString(KEYS[i], values[i]);
        }
        editor.apply();
    }

    private static String[] values() {
        return new String[]{qx, du, fw, mp, ir, mg, se, tk, gh, bm, qt};
    }

    private static void assign(String[] v) {
        qx = v[0];
        du = v[1];
        fw = v[2];
        mp = v[3];
        ir = v[4];
        mg = v[5];
        se = v[6];
        tk = v[7];
        gh = v[8];
        bm = v[9];
        qt = v[10];
    }
}
