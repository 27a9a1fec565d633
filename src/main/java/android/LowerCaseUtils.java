/*
 * Lowercases text with locale-independent ROOT rules and maps null to an empty string;
 * trimLowerCase then strips surrounding whitespace from that result.
 */
package android;

import java.util.Locale;

public final class LowerCaseUtils {
    public static String trimLowerCase(String str) {
        return toLowerCaseRoot(str).trim();
    }

    public static String toLowerCaseRoot(String str) {
        if (str != null) {
            return str.toLowerCase(Locale.ROOT);
        }
        return "";
    }
}
