/*
 * Reads a once-per-day boolean from shared preferences and mirrors it into the observable
 * AppSettings.dailyFlagState. loadDailyFlag compares a stored date string with formattedToday.
 * When the two differ it posts and returns false; when they match it posts and returns the stored
 * boolean. formattedToday builds today's date from the year, one-based month and day only when the
 * native state is 0. Any other state hands off to a helper call, and if that returns the method
 * yields null.
 */
package android;

import android.content.Context;
import android.content.SharedPreferences;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Calendar;
import java.util.Locale;

public abstract class DailyPrefs {
    public static boolean loadDailyFlag(Context context) {
        // A null result from this native check returns false at once, before any preference is
        // read or any value is posted.
        if (JniBridge.jo(context, 139530024, -250847355, 214229616) == null) {
            return false;
        }
        SharedPreferences prefs = PrefsHelper.getPrefs(context.getApplicationContext(), AppSettings.spName);
        String storedDate = prefs.getString(StringEncrypt.r(new int[]{46169, 3367, 50718, 37136, 20546, 68, 65278,
                46649, 31766, 6986, 56721, 38904, 8609, 25363, 45463}, -120542077),
                StringEncrypt.r(new int[0], -120542077));
        // A stored date other than today resets the flag.
        if (JniBridge.ji(formattedToday().equals(storedDate) ? 1 : 0, 2033346748, 87160344, -1986384775) == 0) {
            ObservableValues.Value dailyFlag = AppSettings.dailyFlagState;
            // The post happens only when this native check on the shared value is non-null, but
            // false is returned either way.
            if (JniBridge.jo(dailyFlag, -1531018676, 1760997017, 970038792) != null) {
                dailyFlag.post(Boolean.FALSE);
            }
            return false;
        }

        // A missing flag key reads as false, so a fresh install reports the flag off even when the
        // dates match.
        boolean enabled = prefs.getBoolean(StringEncrypt.r(new int[]{46169, 3367, 50718, 37136, 20546, 68, 65278, 46649,
                31766, 6986, 56721, 38895, 8617, 25344, 45468, 61061, 9460}, -120542077), false);
        ObservableValues.Value dailyFlag = AppSettings.dailyFlagState;
        if (JniBridge.jo(dailyFlag, 1254653981, 651507017, -1719400567) != null) {
            dailyFlag.post(enabled);
        }
        return enabled;
    }

    public static String formattedToday() {
        int x = JniBridge.x(-2084481540);
        switch (x) {
            case 0:
                Calendar calendar = Calendar.getInstance();

                Locale locale = Locale.US;
                String pattern = StringEncrypt.r(new int[]{46095, 3454, 50765, 37146, 20536, 0, 65187, 46649, 31826, 6915, 56828, 38904}, -120542077);
                Object[] args = new Object[3];
                args[0] = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from zero, so one is added: January gives 1 and December
                // gives 12.
                args[1] = calendar.get(Calendar.MONTH) + 1;
                args[2] = calendar.get(Calendar.DAY_OF_MONTH);

                // Locale.US fixes how the numbers are formatted, so the same day always yields the
                // same string whatever the device locale is.
                return String.format(locale, pattern, args);

            case 1:
                RuntimeThrower.throwRuntime();
                break;

            case 2:
                StateTwoHandler.handle();
                break;

            case 3:
                UnsupportedHelper.fail();
                break;
            default:
                NonInstantiable.throwUnsupported();
                break;
        }
        // Reached only when a non-zero state's helper returns normally; the method then yields
        // null instead of a date.
        return null;
    }
}
