/*
 * Stand-in for the Stars ad SDK core (com.zj.ada.core), which can't be had: only the members the
 * bundled ad code calls.
 */
package com.zj.ada.core.util;

import android.os.Build;

import java.util.Locale;

/** Which maker's ROM the device runs: a() names it, a..e are the names the SDK knows. */
public class RomUtils {
    public static final String[] a = {"huawei"};
    public static final String[] b = {"vivo"};
    public static final String[] c = {"xiaomi"};
    public static final String[] d = {"oneplus"};
    public static final String[] e = {"oppo"};

    public static class RomInfo {
        public final String a;

        RomInfo(String name) {
            this.a = name;
        }
    }

    public static RomInfo a() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String[] rom : new String[][]{a, b, c, d, e}) {
            if (maker.contains(rom[0])) {
                return new RomInfo(rom[0]);
            }
        }
        return new RomInfo(maker);
    }
}
