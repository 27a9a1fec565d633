/*
 * Mutable static platform, tag and version settings; version defaults to 0.
 */
package android;

public class PlatformConstants {
    public static String platform = "native";
    public static String tag = "";
    public static int version;
}
