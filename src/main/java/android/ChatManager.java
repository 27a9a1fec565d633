package android;

import android.content.Context;
import android.content.SharedPreferences;

import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * Holds ad-slot flags as shared static state. Every flag starts true, so until loadFlags succeeds
 * each slot counts as enabled.
 */
public class ChatManager {

    public static String pageUrl;
    public static boolean bannerEnabled = true;
    public static boolean interstitialEnabled = true;

    public static boolean exitEnabled = true;
    public static boolean nativeEnabled = true;
    public static boolean videoEnabled = true;
    public static boolean rewardEnabled = true;
    public static boolean mainEnabled = true;
    public static boolean splashEnabled = true;
    public static boolean openEnabled = true;
    public static boolean feedEnabled = true;

    /**
     * Overwrites the static pageUrl for every instance, then checks it; the boolean result of
     * initialize is discarded here.
     */
    public ChatManager(String pageUrl) {
        ChatManager.pageUrl = pageUrl;
        initialize();
    }

    /**
     * Only a result of 0 returns true. Any other value runs the matching handler and reports the
     * app as disabled.
     */
    public static boolean isAppEnabled() {
        switch (JniBridge.x2(-1512647597)) {
            case 0:
                return true;
            case 1:
                StateOneHandler.handle();
                return false;
            case 2:
                StateTwoHandler.handle();
                return false;
            case 3:
                StateThreeHandler.handle();
                return false;
            default:
                DefaultStateHandler.handle();
                return false;
        }
    }

    /**
     * Returns early without touching any flag or flagsLoaded. The key read with default false is
     * the one saveFlags always writes as true, so it marks a completed save.
     */
    public static void loadFlags(SharedPreferences prefs) {
        if (JniBridge.jo(prefs, 1175643146, -1262411820, 122308867) == null) return;
        if (JniBridge.ji(prefs.getBoolean(StringEncrypt.r(new int[]{43624, 4873, 55301, 36670, 20063, 7792, 57562, 43035, 25136}, -565175590), false) ? 1 : 0, -1691317676, -679551215, -1177032808) == 0) return;
        splashEnabled    = prefs.getBoolean(StringEncrypt.r(new int[]{43622,4893,55359,36659,20077,7792,57536,43035,25137,1406}, -565175590), true);
        bannerEnabled    = prefs.getBoolean(StringEncrypt.r(new int[]{43617,4866,55351,36664,20077,7792,57536,43035,25137,1406}, -565175590), true);
        interstitialEnabled =prefs.getBoolean(StringEncrypt.r(new int[]{43641,4865,55355,36644,20077,7792,57536,43035,25137,1406}, -565175590), true);
        rewardEnabled    = prefs.getBoolean(StringEncrypt.r(new int[]{43647,4868,55358,36664,20049,7770,57564,43032,25147,1378,50048,35294,16279,32045,44990,61613}, -565175590), true);
        nativeEnabled    = prefs.getBoolean(StringEncrypt.r(new int[]{43641,4865,55355,36644,20087,7805,57556,43025,25126,1405,50060,35275,16266,32043,44991}, -565175590), true);
        videoEnabled     = prefs.getBoolean(StringEncrypt.r(new int[]{43616,4867,55337,36653,20055,7777,57563,43018}, -565175590), true);
        // Defaults to the videoEnabled value just read, so the video key must be read before this
        // line.
        mainEnabled      = prefs.getBoolean(StringEncrypt.r(new int[]{43616,4867,55337,36653,20055,7777,57563,43018,25094,1397,50074,35294,16273,32032}, -565175590), videoEnabled);
        openEnabled      = prefs.getBoolean(StringEncrypt.r(new int[]{43627, 4876, 55348, 36659, 20059, 7777}, -565175590), true);
        feedEnabled      = prefs.getBoolean(StringEncrypt.r(new int[]{43641, 4865, 55355, 36644, 20092, 7794, 57564, 43024, 25137, 1378}, -565175590), true);
        exitEnabled      = prefs.getBoolean(StringEncrypt.r(new int[]{43647,4868,55358,36664,20049,7761,57555,43024,25146,1397,50079}, -565175590), true);
        // Set only after every flag has been read; both early returns leave it unchanged.
        AppSettings.flagsLoaded = true;
    }

    /**
     * Keys and store name must match loadFlags, loadFromContext and clearFlags exactly, or saved
     * values are never read back.
     */
    public static void saveFlags(Context context) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(StringEncrypt.r(new int[]{43624, 4873, 55301, 36670, 20049, 7805, 57556, 43031, 25139, 1359, 50062, 35294, 16256, 32044, 44980}, -565175590), Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean(StringEncrypt.r(new int[]{43622,4893,55359,36659,20077,7792,57536,43035,25137,1406}, -565175590), splashEnabled);
        editor.putBoolean(StringEncrypt.r(new int[]{43617,4866,55351,36664,20077,7792,57536,43035,25137,1406}, -565175590), bannerEnabled);
        editor.putBoolean(StringEncrypt.r(new int[]{43641,4865,55355,36644,20077,7792,57536,43035,25137,1406}, -565175590), interstitialEnabled);
        editor.putBoolean(StringEncrypt.r(new int[]{43647,4868,55358,36664,20049,7770,57564,43032,25147,1378,50048,35294,16279,32045,44990,61613}, -565175590), rewardEnabled);
        editor.putBoolean(StringEncrypt.r(new int[]{43641,4865,55355,36644,20087,7805,57556,43025,25126,1405,50060,35275,16266,32043,44991}, -565175590), nativeEnabled);
        editor.putBoolean(StringEncrypt.r(new int[]{43616,4867,55337,36653,20055,7777,57563,43018}, -565175590), videoEnabled);
        editor.putBoolean(StringEncrypt.r(new int[]{43616,4867,55337,36653,20055,7777,57563,43018,25094,1397,50074,35294,16273,32032}, -565175590), mainEnabled);
        editor.putBoolean(StringEncrypt.r(new int[]{43627, 4876, 55348, 36659, 20059, 7777}, -565175590), openEnabled);
        editor.putBoolean(StringEncrypt.r(new int[]{43641, 4865, 55355, 36644, 20092, 7794, 57564, 43024, 25137, 1378}, -565175590), feedEnabled);
        editor.putBoolean(StringEncrypt.r(new int[]{43647,4868,55358,36664,20049,7761,57555,43024,25146,1397,50079}, -565175590), exitEnabled);
        // Written last as the marker loadFlags checks first.
        editor.putBoolean(StringEncrypt.r(new int[]{43624, 4873, 55301, 36670, 20063, 7792, 57562, 43035, 25136}, -565175590), true);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Flags are read from the store only on state 0; other states leave the in-memory flags as
     * they are.
     */
    public static void loadFromContext(Context context) {
        switch (JniBridge.x2(-293371719)) {
            case 0:
                SharedPreferences prefs = context.getSharedPreferences(
                        StringEncrypt.r(new int[]{43624, 4873, 55301, 36670, 20049, 7805, 57556, 43031, 25139, 1359, 50062, 35294, 16256, 32044, 44980}, -565175590), Context.MODE_PRIVATE);
                loadFlags(prefs);
                break;
            case 1:
                StateOneHandler.handle();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                StateThreeHandler.handle();
                break;
            default:
                DefaultStateHandler.handle();
                break;
        }
    }

    /**
     * Any non-zero state returns false before the key is looked at.
     */
    public static boolean isEnabled(String key) {
        int state = JniBridge.x(-871286463);
        int index = 3;
        boolean enabled = true;
        switch (state) {
            case 0:
                break;
            case 1:
                StateOneHandler.handle();
                return false;
            case 2:
                StateTwoHandler.handle();
                return false;
            case 3:
                StateThreeHandler.handle();
                return false;
            default:
                DefaultStateHandler.handle();
                return false;
        }
        if (JniBridge.ji(isAppEnabled() ? 1 : 0, -1707537665, 976536114, 1435793936) == 0) return false;
        // The video key is sent to isHomeEnabled, so it is decided by mainEnabled, not
        // videoEnabled.
        if (JniBridge.ji(StringEncrypt.r(new int[]{43616,4867,55337,36653,20055,7777,57563,43018}, -565175590).equals(key) ? 1 : 0, 961807416, -1634056717, 1381495574) != 0) {
            return isHomeEnabled();
        }
        String name = JniBridge.jo(key, -45587643, 1986322537, 2125804017) != null ? key : StringEncrypt.r(new int[0], -565175590);
        // Resolve the key to a flag index; an unknown key leaves the flag enabled
        switch (name.hashCode()) {
            case -1396342996:
                index = JniBridge.ji(name.equals(StringEncrypt.r(new int[]{43627, 4876, 55348, 36659, 20059, 7777}, -565175590)) ? 1 : 0, 1402379633, -338791366, 1304517526) != 0 ? 5 : -1;
                break;
            case 332886870:
                index = JniBridge.ji(name.equals(StringEncrypt.r(new int[]{43622,4893,55359,36659,20077,7792,57536,43035,25137,1406}, -565175590)) ? 1 : 0, -1159611396, -1632214530, -775001889) != 0 ? 0 : -1;
                break;
            case 538572679:
                // This index comes from ConstEncrypt.a, not a literal, so the flag chosen below
                // depends on that call's result.
                index = JniBridge.ji(name.equals(StringEncrypt.r(new int[]{43647,4868,55358,36664,20049,7761,57555,43024,25146,1397,50079}, -565175590)) ? 1 : 0, 118135978, -1692273579, 1773328930) != 0
                        ? ConstEncrypt.a(2089122164, -1994601554) : -1;
                break;
            case 880950827:
                index = JniBridge.ji(name.equals(StringEncrypt.r(new int[]{43617,4866,55351,36664,20077,7792,57536,43035,25137,1406}, -565175590)) ? 1 : 0, -214990804, -477781378, -449605489) != 0 ? 1 : -1;
                break;
            case 1078902656:
                // As with the exit key, the index comes from ConstEncrypt.a.
                index = JniBridge.ji(name.equals(StringEncrypt.r(new int[]{43641, 4865, 55355, 36644, 20092, 7794, 57564, 43024, 25137, 1378}, -565175590)) ? 1 : 0, -825918836, 1401673070, 1758928191) != 0
                        ? ConstEncrypt.a(1352207386, -1526677823) : -1;
                break;
            case 1465253297:
                // No assignment on a match: index keeps its starting value 3, which selects
                // rewardEnabled.
                if (JniBridge.ji(name.equals(StringEncrypt.r(new int[]{43647,4868,55358,36664,20049,7770,57564,43032,25147,1378,50048,35294,16279,32045,44990,61613}, -565175590)) ? 1 : 0, -1154886574, -2087479415, -853282554) == 0) {
                    index = -1;
                }
                break;
            case 1567555776:
                index = JniBridge.ji(name.equals(StringEncrypt.r(new int[]{43641,4865,55355,36644,20077,7792,57536,43035,25137,1406}, -565175590)) ? 1 : 0, 1273042037, 115340304, -1196993864) != 0 ? 2 : -1;
                break;
            case 1961642328:
                index = JniBridge.ji(name.equals(StringEncrypt.r(new int[]{43641,4865,55355,36644,20087,7805,57556,43025,25126,1405,50060,35275,16266,32043,44991}, -565175590)) ? 1 : 0, -1812972714, 2074470102, 499937117) != 0 ? 4 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                enabled = splashEnabled;
                break;
            case 1:
                enabled = bannerEnabled;
                break;
            case 2:
                enabled = interstitialEnabled;
                break;
            case 3:
                enabled = rewardEnabled;
                break;
            case 4:
                enabled = nativeEnabled;
                break;
            case 5:
                enabled = openEnabled;
                break;
            case 6:
                enabled = feedEnabled;
                break;
            case 7:
                enabled = exitEnabled;
                break;
            default:
                break;
        }
        // The flag picked above is only one input; login state and AppGlobals values are passed
        // alongside it.
        return JniBridge.adGate(UserSession.isLoggedIn(), AppSettings.realUrl, AppSettings.isFirst, AppSettings.flagsLoaded, enabled);
    }

    /**
     * Clears the whole store, including the saved marker, so loadFlags returns early until
     * saveFlags runs again. In-memory flags keep their current values.
     */
    public static void clearFlags(Context context) {
        switch (JniBridge.x(836484710)) {
            case 0:
                context.getSharedPreferences(StringEncrypt.r(new int[]{43624, 4873, 55301, 36670, 20049, 7805, 57556, 43031, 25139, 1359, 50062, 35294, 16256, 32044, 44980}, -565175590), Context.MODE_PRIVATE)
                        .edit().clear().apply();
                AppSettings.flagsLoaded = false;
                break;
            case 1:
                StateOneHandler.handle();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                StateThreeHandler.handle();
                break;
            default:
                DefaultStateHandler.handle();
                break;
        }
    }

    /**
     * Gives false for isFirst and a fixed StringEncrypt string in place of AppSettings.realUrl,
     * unlike isEnabled.
     */
    public static boolean isHomeEnabled() {
        if (JniBridge.ji(isAppEnabled() ? 1 : 0, -397782199, 813978939, 760722607) == 0) return false;
        boolean isLogin = UserSession.isLoggedIn();
        return JniBridge.adGate(isLogin, StringEncrypt.r(new int[0], -565175590), false, AppSettings.flagsLoaded, mainEnabled);
    }

    /**
     * && stops at the first false operand, so isSafe is called only after isEnabled passes.
     * YcApp.instance must already be set.
     */
    public static boolean canShow(String key) {
        switch (JniBridge.x1(-493929152)) {
            case 0:
                if (JniBridge.ji(isEnabled(key) ? 1 : 0, -2147208918, -44464102, -2000417811) != 0
                        && JniBridge.ji(YcApp.instance.isSafe() ? 1 : 0, -439765573, -329849227, -66658029) != 0)
                    return true;
                break;
            case 1:
                StateOneHandler.handle();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                StateThreeHandler.handle();
                break;
            default:
                DefaultStateHandler.handle();
                break;
        }
        return false;
    }

    /**
     * gateChecked is reset before the check runs.
     */
    public boolean initialize() {
        AppSettings.gateChecked = false;
        return isEnabled(pageUrl);
    }
}
