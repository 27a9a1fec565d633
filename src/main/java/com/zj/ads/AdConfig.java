package com.zj.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.telephony.TelephonyManager;

/**
 * The SDK's process-wide settings: the media app's ids, the screen size and the preferences the SDK
 * stores its own values in (location fixes among them). EzvizAdSdk creates the one instance on init.
 */
public class AdConfig {
    public static AdConfig instance;

    public final Context context;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public boolean isDataLoaded;
    public String userId = "";
    public String sessionId = "";
    public String areaId = "";
    public int screenWidth;
    public int screenHeight;
    /** Default ad size: the full screen width, and the height an ad may take at most. */
    public int width;
    public int height;
    public int maxHeight;
    public int defaultWidth;
    public Location bestLocation;

    public AdConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Sizes derived from the screen, once screenWidth and screenHeight are known. */
    public void loadDefaults() {
        width = screenWidth;
        height = screenHeight;
        defaultWidth = screenWidth;
        maxHeight = screenHeight * 5 / 6;
    }

    /** Where downloaded creatives are kept. */
    public static String getCacheDir() {
        return instance.context.getCacheDir().getAbsolutePath();
    }

    public Location getLastLocation() {
        return bestLocation;
    }

    public double getLatitude() {
        if (bestLocation != null) {
            return bestLocation.getLatitude();
        }
        return prefs != null ? prefs.getLong("LATITUDE", 0L) : 0d;
    }

    public double getLongitude() {
        if (bestLocation != null) {
            return bestLocation.getLongitude();
        }
        return prefs != null ? prefs.getLong("LONGITUDE", 0L) : 0d;
    }

    /** The mobile network operator, or "" without one. */
    public String getCarrier() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = tm != null ? tm.getNetworkOperatorName() : null;
            return name != null ? name : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** The feature code the ad server handed out, kept in the SDK's preferences. */
    public String getFeatureCode() {
        String code = prefs != null ? prefs.getString("FEATURE_CODE", "") : "";
        return code != null ? code : "";
    }
}
