package android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The static header an ANR dump starts with: the device and the app, collected once on a
 * background thread (StaticHeaderInitializer) and read by whoever writes a dump.
 */
public final class SystemInfoCollector {

    /** Set by the first caller that starts the collection; it is never started twice. */
    public static final AtomicBoolean started = new AtomicBoolean(false);

    /** Empty until collected, and empty again when collecting failed. */
    public static volatile String staticHeader = "";

    private SystemInfoCollector() {
    }

    /** One "key: value" line each for the device, the system and the app. */
    public static String buildStaticHeader(Context context) {
        StringBuilder header = new StringBuilder()
                .append("brand: ").append(Build.BRAND).append('\n')
                .append("model: ").append(Build.MODEL).append('\n')
                .append("os: Android ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n")
                .append("abi: ").append(Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "").append('\n');
        if (context != null) {
            header.append("package: ").append(context.getPackageName()).append('\n');
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                header.append("version: ").append(info.versionName).append('\n');
            } catch (Exception ignored) {
                // A package the manager doesn't know leaves the version out.
            }
        }
        return header.toString();
    }

    public static void logError(String msg, Throwable th) {
        LogUtils.logError("SystemInfoCollector", msg, th);
    }
}
