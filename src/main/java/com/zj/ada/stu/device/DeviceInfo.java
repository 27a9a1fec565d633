/*
 * Collects device, screen, network, battery and identifier values on Android and assembles them
 * into JSON objects through one shared DeviceInfo instance. Most getters fill a field on first use
 * and return it afterwards. On exceptions they fall back to an empty string or zero, so callers
 * get a value rather than an error. Identifier getters consult the PrivacyConfig from StarsCoreSdk
 * before reading any system source. Each encrypted variant encodes whatever plain value its
 * matching getter has already stored, so the plain getter has to run first. toDetailedJson calls
 * nearly every getter in a fixed order, while toBriefJson gathers only the OS, brand, model and
 * identifier values.
 */
package com.zj.ada.stu.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.system.Os;
import android.system.StructStat;
import android.system.StructTimespec;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import com.zj.ada.core.StarsCoreSdk;
import com.zj.ada.core.api.PrivacyConfig;
import com.zj.ada.core.util.RomUtils;
import com.zj.ada.oaid.DeviceIdentifier;
import com.zj.ada.oaid.IGetter;
import com.zj.ads.CryptoUtil;
import com.zj.ads.LogUtil2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Identifier values that getGuid treats as unusable, so an OAID found in this list is skipped
     * when a GUID is chosen.
     */
    public static final List<String> invalidIds = new LinkedList<String>() {
        {
            add("");
            add("00000000000000000000000000000000");
        }
    };
    /**
     * Monitor used only by getGuid, so that concurrent first calls create and store a single GUID.
     */
    public final Object lock = new Object();
    /**
     * Volatile because a Runnable posted to the main looper writes it, while any calling thread
     * reads it in getUserAgent.
     */
    public volatile String userAgent;
    public String osVersion;
    public String brand;//brand
    public String model;// model
    /**
     * Static, so the value is shared by every instance; zero means the display has not been read
     * yet, or the last read failed.
     */
    public static int cachedWidthPx = 0;
    public static int cachedHeightPx = 0;

    /**
     * Same zero-means-unread rule as the width and height caches; filled from
     * DisplayMetrics.densityDpi in toDetailedJson.
     */
    public static int cachedDensityDpi = 0;
    //conn_type
    public int networkType;

    //carrier 运营商: 0=未知 1=移动 2=联通 3=电信 4=铁通
    public int carrierType;

    public String imei;
    public String androidId;
    public String encryptedAndroidId;
    public String encryptedImei;
    /**
     * Trimmed first line of the kernel boot id file, read once by getBootId.
     */
    public String bootMark;
    /**
     * Written only when the stat in getUpdateMark fails; a successful stat result is returned
     * without being stored.
     */
    public String updateMark;
    public String rawSerial;
    /**
     * Meant to hold rawSerial after CryptoUtil encoding; an empty value is recomputed on the next
     * toDetailedJson call.
     */
    public String serial;
    public String compileTime;
    public String marketVersion;
    public String appVersion;
    /**
     * Volatile because getGuid reads it outside the lock first and only enters the lock when it is
     * empty (double-checked initialisation).
     */
    public volatile String guid;
    /**
     * These three are overwritten on every getBatteryJson call that gets a battery intent; they
     * are not cached.
     */
    public float batteryLevel;
    public boolean charging;
    public String chargingType;

    public String oaid;
    public String encryptedOaid;
    /**
     * Zero means not yet computed; getDiagonalDpi fills it once and keeps it afterwards.
     */
    public static int cachedDiagonalDpi = 0;

    /**
     * Diagonal pixel count divided by diagonal physical size, which gives a single DPI for the
     * whole screen. The physical size comes from the per-axis xdpi and ydpi.
     */
    public static int getDiagonalDpi() {
        try {
            if (cachedDiagonalDpi == 0) {
                WindowManager windowManager = (WindowManager) StarsCoreSdk.Holder.INSTANCE.context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // Example: 1080x2400 px with xdpi = ydpi = 400 gives 2.7 in by 6.0 in, a 6.58 in
                // diagonal and 2631.8 diagonal pixels, so the result is about 400.
                double widthInches = (double) displayMetrics.widthPixels / displayMetrics.xdpi;
                double heightInches = (double) displayMetrics.heightPixels / displayMetrics.ydpi;
                double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));
                double diagonalPixels = Math.sqrt(Math.pow(displayMetrics.widthPixels, 2) + Math.pow(displayMetrics.heightPixels, 2));
                // If the metrics report zero width and height, the diagonal is 0 and 0 is returned
                // without caching, so the next call measures again.
                if (diagonalInches > 0) {
                    cachedDiagonalDpi = (int) (diagonalPixels / diagonalInches);
                } else {
                    return 0;
                }
            }
            return cachedDiagonalDpi;
        } catch (Exception exception) {
            LogUtil2.logError(exception);
            // Clearing the cache on failure makes the next call retry instead of keeping a
            // half-computed value.
            cachedDiagonalDpi = 0;
        }
        return 0;
    }

    /**
     * The holder class is only initialised when this runs, so the instance is created lazily, and
     * the JVM's class-initialisation rules create it exactly once across threads.
     */
    public static DeviceInfo getInstance() {
        return Holder.INSTANCE;
    }

    public static class Holder {
        public static final DeviceInfo INSTANCE = new DeviceInfo();
    }

    /**
     * Builds the full payload by calling the getters in order. A single outer try wraps all the
     * puts, so an exception partway stops later keys from being added, but the partly filled
     * object is still returned.
     */
    public JSONObject toDetailedJson(boolean isPortrait) {
        JSONObject json = new JSONObject();
        try {
            json.put("", getUserAgent());
            json.put("", 2);
            json.put("", getOsVersion());
            json.put("device_type", getDeviceType());
            int widthPx;
            try {
                // Width, height and density are each read from a fresh DisplayMetrics and cached
                // in their own static field; a failed read puts 0 and leaves the cache at 0 for a
                // retry.
                widthPx = cachedWidthPx;
                if (widthPx == 0) {
                    WindowManager windowManager = (WindowManager) StarsCoreSdk.Holder.INSTANCE.context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    widthPx = displayMetrics.widthPixels;
                    cachedWidthPx = widthPx;
                }
            } catch (Exception exception) {
                LogUtil2.logError(exception);
                cachedWidthPx = 0;
                widthPx = cachedWidthPx;
            }
            json.put("", widthPx);
            int heightPx;
            try {
                heightPx = cachedHeightPx;
                if (heightPx == 0) {
                    WindowManager windowManager = (WindowManager) StarsCoreSdk.Holder.INSTANCE.context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    heightPx = displayMetrics.heightPixels;
                    cachedHeightPx = heightPx;
                }
            } catch (Exception exception) {
                LogUtil2.logError(exception);
                cachedHeightPx = 0;
                heightPx = cachedHeightPx;
            }
            json.put("", heightPx);
            int dpi;
            try {
                dpi = cachedDensityDpi;
                if (dpi == 0) {
                    WindowManager windowManager = (WindowManager) StarsCoreSdk.Holder.INSTANCE.context.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    dpi = displayMetrics.densityDpi;
                    cachedDensityDpi = dpi;
                }
            } catch (Exception exception) {
                LogUtil2.logError(exception);
                cachedDensityDpi = 0;
                dpi = cachedDensityDpi;
            }
            json.put("dpi", dpi);
            // getDiagonalDpi keeps its own static cache, separate from the three dimension caches
            // above.
            json.put("", getDiagonalDpi());
            json.put("conn_type", getNetworkType());
            json.put("carrier", getCarrierType());
            json.put("brand", getBrand());
            json.put("model", getModel());
            json.put("", getImei());
            json.put("", getEncryptedImei());
            json.put("", getAndroidId());
            json.put("", getEncryptedAndroidId());
            // OAID相关
            json.put("", getOaid());
            json.put("", getEncryptedOaid());
            rawSerial = "";
            json.put("", "");
            try {
                if (TextUtils.isEmpty(serial) && !TextUtils.isEmpty(rawSerial)) {
                    serial = CryptoUtil.encode(rawSerial, "");
                }
            } catch (Exception exception) {
                serial = "";
            }
            json.put("", serial);
            json.put("", getGuid());
            // getBootId and getUpdateMark read the kernel boot id and the /data/data access time;
            // see those methods.
            json.put("boot_mark", getBootId());
            json.put("update_mark", getUpdateMark());
            JSONObject others = new JSONObject();
            try {
                if (TextUtils.isEmpty(compileTime)) {
                    // Build.TIME is in milliseconds; integer division turns it into seconds, e.g.
                    // 12345678 ms becomes "12345".
                    compileTime = String.valueOf(Build.TIME / 1000);
                }
            } catch (Exception exception) {
                compileTime = "";
            }
            others.put("compile_time", compileTime);
            others.put("", getMarketVersion());
            try {
                if (TextUtils.isEmpty(appVersion)) {
                    // getVersionCode returns an empty string when the lookup fails, so a failure
                    // is retried on every call because of the isEmpty check.
                    appVersion = getVersionCode("");
                }
            } catch (Exception exception) {
                appVersion = "";
            }
            others.put("", appVersion);
            // Compile time, market version and app version are nested under "detail" instead of
            // sitting at the top level.
            json.put("detail", others);
            json.put("battery", getBatteryJson());
        } catch (Exception exception) {
            LogUtil2.logError(exception);
        }
        return json;
    }

    /**
     * Lighter payload with OS, brand, model and identifiers only; no screen, network, carrier or
     * battery data is read. The getters share the same cached fields as toDetailedJson.
     */
    public JSONObject toBriefJson() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("", 2);
            deviceInfo.put("", getOsVersion());
            deviceInfo.put("brand", getBrand());
            deviceInfo.put("model", getModel());
            deviceInfo.put("", getImei());
            deviceInfo.put("", getEncryptedImei());
            deviceInfo.put("", getAndroidId());
            deviceInfo.put("", getEncryptedAndroidId());
            deviceInfo.put("", getOaid());
            deviceInfo.put("", getEncryptedOaid());
        } catch (Exception e) {
            LogUtil2.logError(e);
        }
        return deviceInfo;
    }


    /**
     * Passing a null receiver returns the current sticky ACTION_BATTERY_CHANGED intent without
     * registering anything. A null intent leaves the returned object empty.
     */
    public JSONObject getBatteryJson() {
        JSONObject batteryJson = new JSONObject();
        // 获取电池状态
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = StarsCoreSdk.Holder.INSTANCE.context.registerReceiver(null, filter);

        if (batteryStatus != null) {
            try {
                // 计算电池电量
                int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Casting scale to float makes the division fractional: level 3 with scale 4 gives
                // 75.0, and level 45 with scale 100 gives 45.0.
                batteryLevel = level * 100 / (float) scale;

                // 判断是否正在充电
                int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // A FULL status also counts as charging, because the device is still on external
                // power.
                charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL;

                // 获取充电类型
                int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // "Unknown" stays when plugged matches none of USB, AC or wireless, for example
                // when the device runs on battery.
                chargingType = "Unknown";
                if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                    chargingType = "";
                } else if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                    chargingType = "";
                } else if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                    chargingType = "";
                }

                // 将数据放入 JSONObject 中
                batteryJson.put("batteryPct", batteryLevel); // 电量百分比
                batteryJson.put("isCharging", charging); // 是否正在充电
                batteryJson.put("chargingType", chargingType); // 充电类型
            } catch (Exception e) {
                LogUtil2.logError(e);
            }
        }
        return batteryJson;
    }

    /**
     * 从文件中读取BootId值
     */
    public String getBootId() {
        // The boot id changes with each boot and stays stable within one. Any empty result,
        // including a failed read, is read again on the next call.
        if (TextUtils.isEmpty(bootMark)) {
            FileInputStream fis = null;
            try {
                File file = new File("/proc/sys/kernel/random/boot_id");
                if (file.exists()) {
                    fis = new FileInputStream(file);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
                    // readLine returns null on an empty file; trim then throws, and the Throwable
                    // handler below sets bootMark to empty.
                    bootMark = reader.readLine().trim();
                    try {
                        // Keeps at most the first 36 characters, the length of the hyphenated UUID
                        // text form. A shorter line makes substring throw, and the inner catch
                        // keeps the whole line.
                        bootMark = bootMark.substring(0, 36);
                    } catch (Throwable t) {
                        // 不足 36 位时保留整行
                    }
                }
            } catch (IOException e) {
                // 读取失败时保留原值
            } catch (Throwable t) {
                // Any non-IO failure, such as a null line, resets the value to empty.
                bootMark = "";
            } finally {
                // 关闭文件输入流
                if (fis != null) {
                    try {
                        // Closing the stream in finally runs on every path once the stream has
                        // been opened; a close failure also discards the value read.
                        fis.close();
                    } catch (IOException e) {
                        bootMark = "";
                    }
                }
            }
        }
        return bootMark;
    }

    /**
     * 获取设备品牌。
     */
    public String getBrand() {
        // Build.BRAND is read once; an empty result is re-read on each call because of the isEmpty
        // check.
        try {
            if (TextUtils.isEmpty(brand)) {
                brand = Build.BRAND;
            }
        } catch (Exception e) {
            brand = "";
        }
        return brand;
    }

    /**
     * 获取设备运营商类型: 0=未知 1=移动 2=联通 3=电信 4=铁通
     */
    public int getCarrierType() {
        // Zero doubles as "not determined", so an operator name that matches no branch is looked
        // up again on every call, while a match is kept for the life of the instance.
        try {
            if (carrierType == 0) {
                TelephonyManager telephonyManager = (TelephonyManager) StarsCoreSdk.Holder.INSTANCE.context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    String operatorName = telephonyManager.getNetworkOperatorName();
                    if (operatorName != null && !operatorName.isEmpty()) {
                        // Upper-casing lets the Latin-script checks match names in any letter
                        // case; the branches are tested in order and the first one that matches
                        // wins.
                        operatorName = operatorName.toUpperCase();
                        if (operatorName.contains("") || operatorName.contains("CHINA MOBILE") || operatorName.contains("") || operatorName.contains("")) {
                            carrierType = 1;
                        } else if (operatorName.contains("") || operatorName.contains("CHINA UNICOM") || operatorName.contains("") || operatorName.contains("")) {
                            carrierType = 2;
                        } else if (operatorName.contains("") || operatorName.contains("CHINA TELECOM") || operatorName.contains("") || operatorName.contains("")) {
                            carrierType = 3;
                        } else if (operatorName.contains("") || operatorName.contains("CHINA TIETONG") || operatorName.contains("TIETONG")) {
                            carrierType = 4;
                        }
                    }
                }
            }
        } catch (Exception e) {
            carrierType = 0;
        }
        return carrierType;
    }

    /**
     * 网络类型: 0=未知，1=WIFI，2=2G，3=3G，4=4G，5=5G
     */
    public int getNetworkType() {
        // Read afresh on every call: the network can change (mobile to WiFi, one generation to
        // another, or none) between calls.
        networkType = 0;
        if (networkType == 0) {
            try {
                ConnectivityManager cm = (ConnectivityManager) StarsCoreSdk.Holder.INSTANCE.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm == null) {
                    networkType = 0;
                    return networkType;
                }
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    // WiFi returns 1 directly without storing it in the field.
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        // WIFI 不缓存
                        return 1;
                    }
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // 判断 2G 3G 4G
                        switch (activeNetwork.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS: // 2G
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                networkType = 2;
                                return networkType;
                            case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                networkType = 3;
                                return networkType;
                            case TelephonyManager.NETWORK_TYPE_LTE: // 4G
                                networkType = 4;
                                return networkType;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                networkType = 5;
                                return networkType;

                            // Mobile subtypes that are not listed, and any non-WiFi, non-mobile
                            // active network, produce 0.
                            default:
                                networkType = 0;
                                return networkType;
                        }
                    }
                }
            } catch (Exception e) {
                networkType = 0;
            }
        }
        return networkType;
    }

    /**
     * 获取设备类型: 1-TABLET, 2-PHONE, 3-TV, 0-UNKNOWN
     */
    public int getDeviceType() {
        try {
            Context context = StarsCoreSdk.Holder.INSTANCE.context;
            PackageManager packageManager = context.getPackageManager();
            // 检查是否是TV
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                    packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) ||
                    packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK_ONLY)) {
                return 3; // TV
            }
            // 依据屏幕尺寸和 DPI 进行判断
            try {
                // 检查设备的配置
                int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                boolean isTablet = screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                        screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE;

                // 获取密度
                float density = context.getResources().getDisplayMetrics().density;
                // density is a multiple of 160 dpi, so density 1.0 gives 160 and passes, while
                // 0.75 gives 120 and does not.
                float dpi = 160 * density;
                if (isTablet && dpi >= 160) {
                    return 1; // TABLET
                }
            } catch (Exception exception) {
                LogUtil2.logError(exception);
            }

            // 依据是否有电话功能进行判断
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                return 2; // PHONE
            }
        } catch (Exception exception) {
            LogUtil2.logError(exception);
        }
        return 0; // UNKNOWN
    }

    /**
     * 获取加密的 IMEI。
     */
    public String getEncryptedImei() {
        // Encodes the current imei field with CryptoUtil. An empty imei yields an empty result
        // that is retried next call, but once a value is stored it is kept even if imei later
        // changes.
        try {
            if (TextUtils.isEmpty(encryptedImei)) {
                encryptedImei = TextUtils.isEmpty(imei) ? "" : CryptoUtil.encode(imei, "");
            }
        } catch (Exception e) {
            encryptedImei = "";
        }
        return encryptedImei;
    }

    /**
     * 获取 IMEI。
     */
    public String getImei() {
        // The value comes only from PrivacyConfig or the field's earlier value. A preset imei wins
        // when phone state is allowed; when it is not allowed, the field mirrors the config on
        // every call.
        PrivacyConfig privacyConfig = StarsCoreSdk.Holder.INSTANCE.getPrivacyConfig();
        if (privacyConfig.phoneStateAllowed) {
            try {
                if (!TextUtils.isEmpty(privacyConfig.imei)) {
                    imei = privacyConfig.imei;
                } else if (TextUtils.isEmpty(imei)) {
                    imei = "";
                }
            } catch (Exception e) {
                imei = "";
            }
        } else {
            imei = privacyConfig.imei;
            if (TextUtils.isEmpty(imei)) {
                imei = "";
            }
        }
        return imei;
    }

    /**
     * 获取加密的 Android ID。
     */
    public String getEncryptedAndroidId() {
        try {
            if (TextUtils.isEmpty(encryptedAndroidId)) {
                encryptedAndroidId = TextUtils.isEmpty(androidId) ? "" : CryptoUtil.encode(androidId, "");
            }
        } catch (Exception e) {
            encryptedAndroidId = "";
        }
        return encryptedAndroidId;
    }

    /**
     * 获取 Android ID。
     */
    public String getAndroidId() {
        // A preset Android ID from PrivacyConfig wins. Otherwise, when allowed, Settings.Secure is
        // queried once and kept; when not allowed, the field mirrors the config value on each
        // call.
        PrivacyConfig config = StarsCoreSdk.Holder.INSTANCE.getPrivacyConfig();
        if (config.androidIdAllowed) {
            try {
                if (!TextUtils.isEmpty(config.androidId)) {
                    androidId = config.androidId;
                } else if (TextUtils.isEmpty(androidId)) {
                    try {
                        androidId = Settings.Secure.getString(StarsCoreSdk.Holder.INSTANCE.context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // A null from Settings.Secure is normalised to an empty string, so later
                        // isEmpty checks and the encoder never see null.
                        if (androidId == null || "".equals(androidId)) {
                            androidId = "";
                        }
                    } catch (Exception e) {
                        androidId = "";
                    }
                }
            } catch (Exception e) {
                androidId = "";
            }
        } else {
            androidId = config.androidId;
            if (TextUtils.isEmpty(androidId)) {
                androidId = "";
            }
        }
        return androidId;
    }

    /**
     * 获取加密的 OAID。
     */
    public String getEncryptedOaid() {
        // Same pattern as getEncryptedImei. Because the OAID can arrive after this runs, an early
        // call may return empty and a later call encodes the delivered OAID.
        try {
            if (TextUtils.isEmpty(encryptedOaid)) {
                encryptedOaid = TextUtils.isEmpty(oaid) ? "" : CryptoUtil.encode(oaid, "");
            }
        } catch (Exception e) {
            encryptedOaid = "";
        }
        return encryptedOaid;
    }

    /**
     * 获取 OAID。
     */
    public String getOaid() {
        // Lookup order when allowed: preset config value, then the cached field, then
        // SharedPreferences, then an asynchronous DeviceIdentifier query. When not allowed, the
        // config value is copied on each call.
        try {
            StarsCoreSdk sdk = StarsCoreSdk.Holder.INSTANCE;
            PrivacyConfig config = sdk.getPrivacyConfig();
            boolean enabled = config.oaidAllowed;
            String presetOaid = config.oaid;
            if (enabled) {
                if (!TextUtils.isEmpty(presetOaid)) {
                    oaid = config.oaid;
                    // The preset value is also passed to DeviceIdStore.saveOaid before returning
                    // early, so the later sources are never consulted.
                    DeviceIdStore.saveOaid(sdk.context, oaid);
                    return oaid;
                }
                if (TextUtils.isEmpty(oaid)) {
                    oaid = sdk.context.getSharedPreferences("", 0).getString("oaid", "");
                    if (TextUtils.isEmpty(oaid)) {
                        try {
                            // Probes for the DeviceIdentifier class first; if it is absent, the
                            // ClassNotFoundException is caught below and the OAID stays empty.
                            Class.forName("com.zj.ada.oaid.DeviceIdentifier");
                            // The callback may run after this method returns. In that case this
                            // call returns the empty value and a later call, or getGuid, sees the
                            // delivered result.
                            DeviceIdentifier.getOAID(sdk.context, new IGetter() {
                                @Override
                                public void onOAIDGetComplete(String result) {
                                    // The result is only taken while the field is still empty, so
                                    // a value set in the meantime is not overwritten.
                                    if (TextUtils.isEmpty(oaid)) {
                                        oaid = result;
                                        if (!TextUtils.isEmpty(result)) {
                                            // Only a non-empty result is passed to
                                            // DeviceIdStore.saveOaid.
                                            DeviceIdStore.saveOaid(StarsCoreSdk.Holder.INSTANCE.context, oaid);
                                        }
                                    }
                                }

                                @Override
                                public void onOAIDGetError(Exception exception) {
                                    oaid = "";
                                }
                            });
                        } catch (Exception e) {
                            oaid = "";
                        }
                    }
                }
            } else {
                oaid = presetOaid;
                if (TextUtils.isEmpty(oaid)) {
                    oaid = "";
                }
            }
        } catch (Exception e) {
            oaid = "";
        }
        return oaid;
    }

    /**
     * 获取 GUID
     */
    public String getGuid() {
        // Resolution order: value saved in SharedPreferences, then the oaid field if it is
        // non-empty and not in invalidIds, then the androidId field, then a random UUID. It reads
        // the fields directly, so getOaid and getAndroidId must have run for those to be used.
        try {
            if (TextUtils.isEmpty(guid)) {
                synchronized (lock) {
                    if (!TextUtils.isEmpty(guid)) {
                        return guid;
                    }
                    try {
                        StarsCoreSdk sdk = StarsCoreSdk.Holder.INSTANCE;
                        guid = sdk.context.getSharedPreferences("", 0).getString("guid", "");
                        if (TextUtils.isEmpty(guid)) {
                            // Example: oaid empty and androidId "abc" gives "abc"; with both
                            // empty, a fresh random UUID is used and then saved.
                            guid = TextUtils.isEmpty(oaid) || invalidIds.contains(oaid) ? TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId : oaid;
                            try {
                                SharedPreferences.Editor editor = sdk.context.getSharedPreferences("", 0).edit();
                                editor.putString("guid", guid);
                                // apply writes the preference asynchronously; the in-memory guid
                                // is already set, so later calls in this process return it without
                                // reading the preferences.
                                editor.apply();
                            } catch (Exception exception) {
                                LogUtil2.logError(exception);
                            }
                        }
                    } catch (Exception e) {
                        // Clearing the field on failure means the next call runs the whole lookup
                        // again instead of keeping an unsaved value.
                        guid = "";
                        LogUtil2.logErrorMessage(e, "GUID save failed, clearing memory cache to ensure consistency.");
                    }
                }
                return guid;
            } else {
                return guid;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取设备型号。
     */
    public String getModel() {
        try {
            if (TextUtils.isEmpty(model)) {
                model = Build.MODEL;
            }
        } catch (Exception e) {
            model = "";
        }
        return model;
    }

    /**
     * 获取操作系统版本。
     */
    public String getOsVersion() {
        try {
            if (TextUtils.isEmpty(osVersion)) {
                osVersion = Build.VERSION.RELEASE;
            }
        } catch (Exception e) {
            osVersion = "";
        }
        return osVersion;
    }

    /**
     * 获取 User-Agent。
     */
    public String getUserAgent() {
        // On the first call, this posts a WebView user-agent lookup to the main looper and
        // immediately returns the http.agent system property. Later calls return the WebView value
        // once the posted task has stored it.
        try {
            if (!TextUtils.isEmpty(userAgent)) {
                return userAgent;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    userAgent = WebSettings.getDefaultUserAgent(StarsCoreSdk.Holder.INSTANCE.context);
                }
            });
            return System.getProperty("http.agent");
        } catch (Exception e) {
            userAgent = "";
        }
        return userAgent;
    }

    /**
     * Stats /data/data and returns its access time as seconds.fraction. API 27 and above use
     * st_atim, e.g. tv_sec 1600 and tv_nsec 25 give "1600.25". Older versions use whole seconds
     * with ".0" appended.
     */
    public String getUpdateMark() {
        if (TextUtils.isEmpty(updateMark)) {
            try {
                int sdkVersion = Build.VERSION.SDK_INT;
                String filePath = "/data/data";
                StructStat structStat = Os.stat(filePath);
                //Android 8.1+
                if (sdkVersion >= 27) {
                    StructTimespec tm = structStat.st_atim;
                    return tm.tv_sec + "." + tm.tv_nsec;
                }
                return structStat.st_atime + ".0";
            } catch (Throwable e) {
                // Throwable is caught so that errors from Os.stat, not only exceptions, end in an
                // empty value instead of escaping.
                updateMark = "";
            }
        }
        return updateMark;
    }

    /**
     * 获取安装包的 VersionCode。
     *
     * @param packageName 应用包名。
     */
    public final String getVersionCode(String packageName) {
        // Reads the package's integer versionCode as text; a package that is not installed throws,
        // which is caught and produces an empty string.
        try {
            PackageInfo packageInfo = StarsCoreSdk.Holder.INSTANCE.context.getPackageManager().getPackageInfo(packageName, 0);
            return String.valueOf(packageInfo.versionCode);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 获取应用市场版本号
     */
    public String getMarketVersion() {
        // Compares RomUtils entries against RomUtils.a().a in order, picks the package for the
        // first match and reads its version code. No match leaves the field as it was.
        try {
            if (TextUtils.isEmpty(marketVersion)) {
                String marketPackage = "";
                if (RomUtils.a[0].equals(RomUtils.a().a)) {
                    marketPackage = "";
                    marketVersion = getVersionCode(marketPackage);
                } else if (TextUtils.equals(RomUtils.b[0], RomUtils.a().a)) {
                    marketPackage = "";
                    marketVersion = getVersionCode(marketPackage);
                } else if (TextUtils.equals(RomUtils.c[0], RomUtils.a().a)) {
                    marketPackage = "";
                    marketVersion = getVersionCode(marketPackage);
                } else if (TextUtils.equals(RomUtils.d[0], RomUtils.a().a)) {
                    marketPackage = "";
                    marketVersion = getVersionCode(marketPackage);
                } else if (TextUtils.equals(RomUtils.e[0], RomUtils.a().a)) {
                    // OPPO
                    marketPackage = Build.VERSION.SDK_INT >= 28 ? "com.heytap.market" : "com.oppo.market";
                    // API 28 and above use the first package name and earlier versions the second.
                    marketVersion = getVersionCode(marketPackage);
                }

                // The field starts out null, so a first call where no branch matches would
                // otherwise return null; this keeps the result non-null.
                if (marketVersion == null) {
                    marketVersion = "";
                }
            }
        } catch (Exception e) {
            marketVersion = "";
        }
        return marketVersion;
    }
}
