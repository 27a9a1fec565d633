package android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which ad placements the server's ad config switches on (AdConfigManager sets them): open screen,
 * home screen, play screen, video and play information, rewarded ("inspirit", and qt, the rewarded
 * slot as the user state allows it), banner, play banner, video banner. They are saved with
 * mg(Context) and loaded at start with mp(Context). du() says whether ads run at all.
 */
public abstract class ir {
    public static boolean qx;
    public static boolean du;
    public static boolean fw;
    public static boolean mp;
    public static boolean ir;
    public static boolean mg;
    public static boolean qt;
    public static boolean se;
    public static boolean tk;
    public static boolean gh;

    private static final String STORE = "ad_placement_flags";
    private static final String[] KEYS = {"open_screen", "home_screen", "play_screen", "video_information",
            "play_information", "inspirit", "inspirit_allowed", "banner", "play_banner", "video_banner"};

    /** Ads run for a user without VIP once any placement is switched on. */
    public static boolean du() {
        return !UserSession.isVipUser() && (qx || du || fw || mp || ir || mg || qt || se || tk || gh);
    }

    /** Loads the saved switches. */
    public static void mp(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        boolean[] v = values();
        for (int i = 0; i < KEYS.length; i++) {
            v[i] = prefs.getBoolean(KEYS[i], v[i]);
        }
        assign(v);
    }

    /** Saves the current switches. */
    public static void mg(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit();
        boolean[] v = values();
        for (int i = 0; i < KEYS.length; i++) {
            editor.putBoolean(KEYS[i], v[i]);
        }
        editor.apply();
    }

    private static boolean[] values() {
        return new boolean[]{qx, du, fw, mp, ir, mg, qt, se, tk, gh};
    }

    private static void assign(boolean[] v) {
        qx = v[0];
        du = v[1];
        fw = v[2];
        mp = v[3];
        ir = v[4];
        mg = v[5];
        qt = v[6];
        se = v[7];
        tk = v[8];
        gh = v[9];
    }
}
