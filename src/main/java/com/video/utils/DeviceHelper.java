/*
 * Resolves and caches a device identifier and sets up wn1 reporting. getUniqueDeviceId checks, in
 * order, a value stored in SharedPreferences, then wn1.du, then the Android ID from
 * Settings.Secure, screening each one with isValidId. It publishes the winner in a volatile static
 * field under double-checked locking, and only ids from wn1 are written back to preferences.
 * getDeviceIdSource repeats the preference and Android ID checks to report which source applies,
 * without calling wn1.
 */
package com.video.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.wn1;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * 设备信息辅助类
 */
public class DeviceHelper {

    /**
     * Shared by every caller in the process and null until a valid id is resolved; volatile makes
     * an id written inside the synchronized block visible to the unsynchronized fast path in
     * getUniqueDeviceId.
     */
    public static volatile String cachedDeviceId;

    /**
     * 使用 Application 初始化 wn1
     */
    public static void initReporting(Context context) {
        // wn1.fw is only given the application context, and only after the type guard allows the
        // Application cast.
        if (JniBridge.jo(context, -1110945771, 594515494, 1799255278) != null) {
            try {
                Context app = context.getApplicationContext();
                // guard for Application-typed object
                if (JniBridge.ji(JniBridge.i(app, Application.class) ? 1 : 0, -1511884922, 1049853262, 1860745237) != 0) {
                    wn1.fw((Application) app);
                }
            } catch (Throwable ignore) {
                // failures are ignored
            }
        }
    }

    /**
     * 获取设备唯一标识
     */
    public static String getAndroidId(Context context) {
        // The Settings.Secure key comes from StringEncrypt; callers still screen the returned
        // value with isValidId, so the fixed fallback returned here is judged like any other id.
        String id =
                Settings.Secure.getString(
                        context.getContentResolver(),
                        StringEncrypt.r(new int[]{40645, 10158, 60563, 48002, 31484, 10967, 54395, 40076, 22160, 12761}, -580487595));
        return JniBridge.jo(id, 2097390028, 904154180, -1115791531) != null ? id : StringEncrypt.r(new int[0], -580487595);
    }

    /**
     * 获取稳定的设备唯一标识
     * 结果缓存在静态字段中，避免重复调用 wn1.du
     */
    public static String getUniqueDeviceId(Context context) {
        if (JniBridge.jo(context, -234035981, 396534669, 272102819) == null) {
            // Uses the same int array as the final fallback, so a missing context and a failed
            // lookup return the same value to callers.
            return StringEncrypt.r(new int[]{40597, 10226, 60612, 48068, 31398, 10888, 54312, 40171, 22208, 12685}, -580487595);
        }

        // 第一次检查：避免不必要的同步
        if (JniBridge.jo(cachedDeviceId, -756523078, 2110616948, 1522309139) != null) {
            return cachedDeviceId;
        }

        // 同步块：确保只有一个线程执行初始化
        synchronized (DeviceHelper.class) {
            // 第二次检查：防止多个线程同时进入后重复执行
            if (JniBridge.jo(cachedDeviceId, -725071854, -858506776, -310000857) == null) {
                // Preferences and wn1 are given the application context, so the lookup does not
                // depend on which component context the caller passed in.
                Context appCtx = context.getApplicationContext();
                SharedPreferences sp = appCtx.getSharedPreferences(StringEncrypt.r(new int[]{40672, 10149, 60545, 48025, 31472, 10971, 54359, 40118, 22165, 12749, 63269, 48480}, -580487595), Context.MODE_PRIVATE);

                // 第一优先级：从 SharedPreferences 读取
                String cachedDeviceId = sp.getString(StringEncrypt.r(new int[]{40651, 10145, 60574, 48020}, -580487595), null);
                if (JniBridge.ji(isValidId(cachedDeviceId) ? 1 : 0, 1585803645, 180746397, -1579599043) != 0) {
                    DeviceHelper.cachedDeviceId = cachedDeviceId;
                    return DeviceHelper.cachedDeviceId;
                }

                // 第二优先级：使用 wn1 获取
                try {
                    // Any Throwable from wn1.du falls through to the Android ID step instead of
                    // ending the lookup; only an id from this step is saved, and apply writes it
                    // in the background.
                    String id = wn1.du(appCtx);
                    if (JniBridge.ji(isValidId(id) ? 1 : 0, 1687176899, -1633723244, 261531786) != 0) {
                        // 保存到 SharedPreferences
                        sp.edit().putString(StringEncrypt.r(new int[]{40651, 10145, 60574, 48020}, -580487595), id).apply();
                        DeviceHelper.cachedDeviceId = id;
                        return id;
                    }
                } catch (Throwable ignore) {
                    // 降级到 ANDROID_ID
                }

                // 降级：使用 Android ID
                String androidId = getAndroidId(appCtx);
                if (JniBridge.ji(isValidId(androidId) ? 1 : 0, 1761803302, 289438643, -1915013816) != 0) {
                    DeviceHelper.cachedDeviceId = androidId;
                    return androidId;
                }
            } else {
                return cachedDeviceId;
            }
        }

        // Reached when no source yields a valid id; nothing is cached, so every later call repeats
        // the whole lookup.
        return StringEncrypt.r(new int[]{40597, 10226, 60612, 48068, 31398, 10888, 54312, 40171, 22208, 12685}, -580487595);
    }

    /**
     * 非空且至少有一个字符不等于固定常量字符时视为有效
     */
    public static boolean isValidId(String s) {
        // The null-safe empty check must come first because trim would throw on a null string; a
        // string of only spaces passes it but is rejected after trimming.
        if (JniBridge.ji(TextUtils.isEmpty(s) ? 1 : 0, -2104606896, -1455102377, -564958246) != 0) return false;
        s = s.trim();
        if (JniBridge.ji(s.isEmpty() ? 1 : 0, 401036001, 1438836089, -1212414651) != 0) return false;
        // Returns true at the first character that differs from the constant, so a string made
        // only of that one character repeated is judged invalid.
        for (int i = 0; !JniBridge.jge(i, s.length(), -2086366889, 117694854, 1899938316); i++) { char c = s.charAt(i); if (!JniBridge.jeq(c, ConstEncrypt.a(-524078410, 358252635), -1893427704, -1800758769, -300433702)) return true; }
        return false;
    }

    /**
     * 获取设备ID来源说明
     */
    public static String getDeviceIdSource(Context context) {
        // The same int array is returned for a null context and in the final fallback, so both
        // report the same source label.
        if (JniBridge.jo(context, -227758872, 1367938791, 1450969298) == null) return StringEncrypt.r(new int[]{40672, 10149, 60561, 48017, 31462, 10962, 54379}, -580487595);
        // Reads the same preferences file and key as getUniqueDeviceId, so ids obtained from wn1,
        // which are saved there, are reported under the stored-value label.
        SharedPreferences sp = context.getSharedPreferences(StringEncrypt.r(new int[]{40672, 10149, 60545, 48025, 31472, 10971, 54359, 40118, 22165, 12749, 63269, 48480}, -580487595), Context.MODE_PRIVATE);
        String cached = sp.getString(StringEncrypt.r(new int[]{40651, 10145, 60574, 48020}, -580487595), null);
        if (JniBridge.ji(isValidId(cached) ? 1 : 0, -1201717423, -967987179, -1953808999) != 0) return StringEncrypt.r(new int[]{40683, 10113, 60606, 48052}, -580487595);
        String androidId = getAndroidId(context);
        if (JniBridge.ji(isValidId(androidId) ? 1 : 0, -2138404170, -1749570229, -492530400) != 0) return StringEncrypt.r(new int[]{40672, 10149, 60545, 48025, 31472, 10971, 54335, 40090, 22205}, -580487595);
        return StringEncrypt.r(new int[]{40672, 10149, 60561, 48017, 31462, 10962, 54379}, -580487595);
    }
}
