/*
 * Gathers device and environment facts as strings or ints: an MD5 hex digest, a platform version
 * read by reflection on android.os.SystemProperties, music volume, notification state, network
 * type, IMEI and CPU ABI, plus a JSON array builder. Most methods catch failures and return a
 * sentinel such as "", -1, "UNKNOWN" or null instead of throwing. The IMEI is cached in a static
 * field, so once a non-empty value is found, later calls skip the lookup.
 */
package com.zj.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONArray;

public class DeviceInfo2 {

    /**
     * Cache for getImei. An empty or null value makes the next call run the lookup again.
     */
    public static String imei;
    public static String platformVersion;
    public static String cachedInfo;

    /**
     * Returns the 32-character lowercase hex form of the MD5 digest of the string's bytes, encoded
     * in the platform default charset.
     */
    public static String md5(String string) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] bytes = string.getBytes();
        messageDigest.update(bytes, 0, bytes.length);
        byte[] digested = messageDigest.digest();
        char HEX_DIGITS[] = {
                '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'
        };
        int length = digested.length;
        char resultStr[] = new char[length * 2];
        int k = 0;
        for (int i = 0; i < length; i++) {
            byte hex = digested[i];
            // Each byte gives two characters, high nibble first. The 0x0f mask discards the sign
            // bits that widening a negative byte adds, so the byte 0xAB becomes "ab".
            resultStr[k++] = HEX_DIGITS[hex >>> 4 & 0x0f];
            resultStr[k++] = HEX_DIGITS[hex & 0x0f];
        }
        return new String(resultStr);
    }

    public static String getHwPlatformVersion() {
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getDeclaredMethod("get", String.class);
            // For a static method, invoke ignores the receiver argument. An empty or missing
            // property value and any reflection failure all end in "".
            String value = (String) method.invoke(systemProperties, "hw_sc.build.platform.version");
            return TextUtils.isEmpty(value) ? "" : value;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getVolume(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Returns the current music-stream level on the device's own scale. -1 means the
            // lookup threw, for example on a null context.
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns an int with three states instead of a boolean: 1 when notifications are enabled, 0
     * when they are disabled, and -1 when the check throws.
     */
    public static int isNotificationEnabled(Context context) {
        try {
            return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    // Wi-Fi yields the type name and mobile yields the subtype name. Any other
                    // type, no active network, or an exception falls through to "UNKNOWN".
                    int type = networkInfo.getType();
                    if (type == ConnectivityManager.TYPE_WIFI) {
                        return networkInfo.getTypeName();
                    } else if (type == ConnectivityManager.TYPE_MOBILE) {
                        return networkInfo.getSubtypeName();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "UNKNOWN";
    }

    /**
     * Queries only with a non-null context and READ_PHONE_STATE granted. On API 26 and later it
     * uses getImei, below that the reflective slot-0 call. If that gives nothing, it uses
     * getDeviceId, but only below API 29. Exceptions are swallowed, and null is stored and
     * returned as "".
     */
    public static String getImei(Context context) {
        if (TextUtils.isEmpty(imei) && context != null) {
            int sdkVersion = Build.VERSION.SDK_INT;
            boolean hasPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                try {
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (sdkVersion >= Build.VERSION_CODES.O) {
                        imei = manager.getImei();
                    } else {
                        imei = getImeiBySlot(context, 0);
                    }
                    if (TextUtils.isEmpty(imei)) {
                        if (sdkVersion < Build.VERSION_CODES.Q) {
                            imei = manager.getDeviceId();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        imei = imei == null ? "" : imei;
        return imei;
    }

    /**
     * Finds getImei(int) by reflection and calls it for the given slot. Any failure returns null,
     * which getImei then treats as empty.
     */
    public static String getImeiBySlot(Context context, int slotId) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method method = manager.getClass().getMethod("getImei", int.class);
            return (String) method.invoke(manager, slotId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Prefers the first 64-bit ABI, then the first of all supported ABIs, then the first 32-bit
     * ABI, then the older CPU_ABI field. "" is returned only if reading these throws.
     */
    public static String getCpuAbi() {
        try {
            if (Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                return Build.SUPPORTED_64_BIT_ABIS[0];
            }
            if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
                return Build.SUPPORTED_ABIS[0];
            }
            if (Build.SUPPORTED_32_BIT_ABIS != null && Build.SUPPORTED_32_BIT_ABIS.length > 0) {
                return Build.SUPPORTED_32_BIT_ABIS[0];
            }
            return Build.CPU_ABI;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * An empty list returns null, not "[]", and a null list throws from size(). For example, the
     * list a, b becomes the text ["a","b"].
     */
    public static String toJsonArray(List<String> keys) {
        String result = null;
        int len = keys.size();
        if (len > 0) {
            JSONArray jsonArray = new JSONArray();
            for (String key : keys) {
                jsonArray.put(key);
            }
            result = jsonArray.toString();
        }
        return result;
    }
}
