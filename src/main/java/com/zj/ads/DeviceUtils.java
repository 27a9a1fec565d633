package com.zj.ads;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/** The device maker and system properties. */
public final class DeviceUtils {
    /** The maker, in lower case ("huawei", "oppo", ...). */
    public static final String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    /** The hardware version used when the maker's own property is empty. */
    public static final String defaultHardwareVersion = Build.HARDWARE == null ? "" : Build.HARDWARE;

    private DeviceUtils() {
    }

    public static boolean isHuawei() {
        return manufacturer.contains("huawei");
    }

    public static boolean isHonor() {
        return manufacturer.contains("honor");
    }

    /** Devices with the system router that opens deep links and apps for ads. */
    public static boolean isSupported() {
        return isHonor();
    }

    /** A system property, or "" when it is absent or cannot be read. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getDeclaredMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return TextUtils.isEmpty(value) ? "" : value;
        } catch (Throwable e) {
            return "";
        }
    }
}
