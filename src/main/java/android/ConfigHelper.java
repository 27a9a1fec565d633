/*
 * Reads a JSON config string and, when a boolean flag is set either at the top level or inside a
 * nested object, shows a toast built from a message field. Both public methods first query a
 * native check through JniBridge and, on a non-zero state, call the matching GuardState trigger
 * and return null or false. applyConfig passes the message through formatMessage, which either
 * wraps it in fixed text or swaps in fallback text. All keys and fixed texts are built at run time
 * by StringEncrypt.r.
 */
package android;

import android.content.Context;
import android.text.TextUtils;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import org.json.JSONObject;

public abstract class ConfigHelper {
    /**
     * Returns null after a guard trigger; otherwise returns either a fixed fallback text or message
     * wrapped between a fixed prefix and suffix.
     */
    public static String formatMessage(String message) {
        // Native integrity state; any non-zero value aborts.
        int x1 = JniBridge.x1(-1841235906);
        if (x1 != 0) {
            if (x1 != 1) {
                if (x1 != 2) {
                    if (x1 != 3) {
                        GuardStateDefault.trigger();
                        return null;
                    }
                    GuardStateThree.trigger();
                    return null;
                }
                GuardStateTwo.trigger();
                return null;
            }
            GuardStateOne.trigger();
            return null;
        }
        // An empty message, or one equal to the fixed string, gets the fixed fallback text instead of
        // being wrapped.
        if (JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, -394645180, 28014081, 474543512) != 0 || JniBridge.ji(StringEncrypt.r(new int[]{58911, 24416, 37966, 49993}, -906573808).equals(message) ? 1 : 0, 31026343, -1648203930, 1770174748) != 0) {
            return StringEncrypt.r(new int[]{43146, 3508, 51664, 39081, 24662, 44391, 65393, 43773, 31885, 1861, 53334, 23873, 8269, 26730, 45336}, -906573808);
        }
        return StringEncrypt.r(new int[]{50797}, -906573808) + message + StringEncrypt.r(new int[]{50796, 4590, 50819, 40663, 22986, 12411, 21446, 47037, 24791, 7113, 49592, 39428, 60189, 25322, 47871, 60938}, -906573808);
    }

    /**
     * Returns true only when a toast was shown; a failed check, an empty string, an unset flag or
     * any thrown error gives false.
     */
    public static boolean applyConfig(Context context, String configJson) {
        // Native integrity state; any non-zero value aborts.
        int x = JniBridge.x(-374591182);
        if (x != 0) {
            if (x != 1) {
                if (x != 2) {
                    if (x != 3) {
                        GuardStateDefault.trigger();
                        return false;
                    }
                    GuardStateThree.trigger();
                    return false;
                }
                GuardStateTwo.trigger();
                return false;
            }
            GuardStateOne.trigger();
            return false;
        }
        // Empty or null input stops here, before JSON parsing is attempted.
        if (JniBridge.ji(TextUtils.isEmpty(configJson) ? 1 : 0, -1820955506, -290275273, -2007163292) != 0) {
            return false;
        }
        try {
            JSONObject config = new JSONObject(configJson);
            // optJSONObject gives null when the key is missing or its value is not an object, so
            // every later use of nested is preceded by a null test.
            JSONObject nested = config.optJSONObject(StringEncrypt.r(new int[]{58901, 24436, 37974, 49988}, -906573808));
            // The flag is true when the top-level boolean is set, or when nested exists and
            // carries the same boolean set; a missing key counts as false.
            if (JniBridge.ji(JniBridge.ji(config.optBoolean(StringEncrypt.r(new int[]{58885, 24436, 37969, 49998, 517, 20996, 44199, 58486, 11840, 18701, 36833, 50594, 29695, 12658, 58310, 48332}, -906573808), false) ? 1 : 0, -1619618246, 1135261219, 692425412) == 0 && (JniBridge.jo(nested, -2043515851, 1895267757, 56402757) == null || JniBridge.ji(nested.optBoolean(StringEncrypt.r(new int[]{58885, 24436, 37969, 49998, 517, 20996, 44199, 58486, 11840, 18701, 36833, 50594, 29695, 12658, 58310, 48332}, -906573808), false) ? 1 : 0, 685806621, -208789852, 787953764) == 0) ? 0 : 1, 798693651, 319562437, -921794293) != 0) {
                // The message comes from the top level first; only when that is empty and nested
                // exists is the nested message read instead.
                String message = config.optString(StringEncrypt.r(new int[]{58885, 24436, 37969, 49998, 530, 20994, 44222, 58474, 11849}, -906573808), StringEncrypt.r(new int[0], -906573808));
                if (JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, -351276515, 1542665643, 1164277099) != 0 && JniBridge.jo(nested, -1149963970, 1452906949, 410311206) != null) {
                    message = nested.optString(StringEncrypt.r(new int[]{58885, 24436, 37969, 49998, 530, 20994, 44222, 58474, 11849}, -906573808), StringEncrypt.r(new int[0], -906573808));
                }
                // A null context leads to a null context being handed to the toast helper rather
                // than an exception here.
                Context appContext = null;
                if (JniBridge.jo(context, 1643749249, 198886792, -1615140652) != null) {
                    appContext = context.getApplicationContext();
                }
                // formatMessage can itself return null when its own native check fails, and that
                // null is passed straight to the toast.
                ToastUtils.showToastDefault(appContext, formatMessage(message));
                return true;
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }
}
