/*
 * Detects the device maker by lower-casing Build.MANUFACTURER and comparing it with fixed strings;
 * a null manufacturer becomes an empty string, so no check matches.
 */
package android;

import android.os.Build;

import java.util.Locale;

public class DeviceVendor {
    public static boolean isLgOrSamsung() {
        return isLg() || isSamsung();
    }

    public static boolean isLg() {
        return getManufacturer().equals("lge");
    }

    public static boolean isSamsung() {
        return getManufacturer().equals("samsung");
    }

    public static boolean isMeizu() {
        return getManufacturer().equals("meizu");
    }

    public static String getManufacturer() {
        String str = Build.MANUFACTURER;
        // Locale.ENGLISH keeps lower-casing independent of the user's locale, so a Turkish
        // locale's dotless i cannot break the comparisons.
        return str != null ? str.toLowerCase(Locale.ENGLISH) : "";
    }
}
