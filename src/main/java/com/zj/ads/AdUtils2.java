package com.zj.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.zj.ada.core.logging.TimberImpl;
import com.zj.ada.model.AdResponse;

import java.io.File;
import java.util.List;
import java.util.Locale;

/** Checks on Stars ad server answers, and the log lines of the Stars ad formats. */
public final class AdUtils2 {
    private AdUtils2() {
    }

    public static AdResponse parseResponse(String json) {
        return GsonHolder.get().fromJson(json, AdResponse.class);
    }

    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** An exchange answer: it carries bids. */
    public static boolean isAdx(AdResponse response) {
        return response != null && isNotEmpty(response.bids);
    }

    public static boolean hasAds(AdResponse response) {
        return response != null && isNotEmpty(response.ads);
    }

    public static boolean hasSlots(AdResponse response) {
        return response != null && isNotEmpty(response.slots);
    }

    /** A bidding answer whose first slot has a bid id. */
    public static boolean isBidAd(AdResponse response) {
        return hasSlots(response) && !TextUtils.isEmpty(response.slots.get(0).bidId);
    }

    public static boolean isResponseValid(AdResponse response) {
        return hasSlots(response) && response.slots.get(0).ad != null;
    }

    public static boolean hasTimeoutConfig(AdResponse response) {
        return hasSlots(response) && response.slots.get(0).extra != null;
    }

    public static boolean hasStrategy(AdResponse response) {
        return isAdx(response) && response.bids.get(0).strategy != null;
    }

    public static boolean hasBidPrice(AdResponse response) {
        return isAdx(response) && response.bids.get(0).price > 0;
    }

    public static boolean hasBidTracking(AdResponse response) {
        return isAdx(response) && response.bids.get(0).trackUrls != null;
    }

    private static AdResponse.Ad.Creative.Material material(AdResponse response) {
        if (!hasAds(response) || response.ads.get(0).creative == null) {
            return null;
        }
        return response.ads.get(0).creative.material;
    }

    public static boolean hasImage(AdResponse response) {
        AdResponse.Ad.Creative.Material material = material(response);
        return material != null && isNotEmpty(material.images);
    }

    public static boolean hasVideo(AdResponse response) {
        AdResponse.Ad.Creative.Material material = material(response);
        return material != null && isNotEmpty(material.videos);
    }

    public static boolean isSameActivity(Activity a, Activity b) {
        return a == b;
    }

    /** The id of a string resource of the app, looked up by name; 0 when there is none. */
    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /** An intent that installs the downloaded APK. */
    public static Intent getInstallIntent(File apk, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void log(String tag, String format, Object... args) {
        TimberImpl.Holder.INSTANCE.d(tag + ": " + String.format(Locale.ROOT, format, args));
    }

    public static void logAdEvent(long slotId, String format, Object... args) {
        TimberImpl.Holder.INSTANCE.d(slotId + ": " + String.format(Locale.ROOT, format, args));
    }

    public static void logDebug(long slotId, String msg) {
        TimberImpl.Holder.INSTANCE.d(slotId + ": " + msg);
    }

    public static void logInfo(long slotId, String msg) {
        TimberImpl.Holder.INSTANCE.i(slotId + ": " + msg);
    }

    public static void logWarn(long slotId, String msg) {
        TimberImpl.Holder.INSTANCE.w(slotId + ": " + msg);
    }

    public static void logError(long slotId, String msg) {
        TimberImpl.Holder.INSTANCE.e(slotId + ": " + msg);
    }

    public static void logFailure(long slotId, Throwable error, String msg) {
        TimberImpl.Holder.INSTANCE.e(slotId + ": " + msg + " " + error);
    }
}
