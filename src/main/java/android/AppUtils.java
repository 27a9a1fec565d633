/*
 * Groups static helpers for an Android app: task and process checks, keyboard hiding, package and
 * version lookups, cache sizing and clearing, file-size text and ID normalizing. System service
 * names, regex patterns, format strings, log text and numeric thresholds are produced at run time
 * by StringEncrypt.r and ConstEncrypt, so their values are not visible here. Methods that query
 * the system catch exceptions, print the stack trace and fall back to a default. clearCache and
 * getCacheSize both work on the context's cache directory, through deleteRecursively and
 * getDirectorySize. The class holds no state.
 */
package android;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;

import java.io.File;
import java.util.List;
import java.util.Objects;

public abstract class AppUtils {
    /**
     * Returns true only when some app task's top activity has a class name exactly equal to
     * activityClassName. A null manager, a null or empty task list, no match, or any exception
     * gives false.
     */
    public static boolean isActivityOnTop(Context context, String activityClassName) {
        try {
            android.app.ActivityManager activityManager = (android.app.ActivityManager) 
                    context.getSystemService(StringEncrypt.r(new int[]{15819, 33965, 20365, 6295, 55787, 35289, 30565, 16292}, -1277746784));
            if (activityManager == null) {
                return false;
            }

            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks == null || appTasks.isEmpty()) {
                return false;
            }

            for (ActivityManager.AppTask appTask : appTasks) {
                // Each task is queried on its own, so a task that throws IllegalArgumentException
                // or SecurityException is logged and skipped and the scan goes on.
                try {
                    ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                    if (taskInfo != null && taskInfo.topActivity != null) {
                        if (taskInfo.topActivity.getClassName().equals(activityClassName)) {
                            return true;
                        }
                    }
                } catch (IllegalArgumentException | SecurityException e) {
                    Logger2.warn(StringEncrypt.r(new int[]{22602, 59419, 52302, 19240, 38758, 56081, 14576, 24498, 62925, 37523}, -1277746784) + e.getMessage());
                }
            }
            return false;
        } catch (Exception e) {
            Logger2.debug(StringEncrypt.r(new int[]{21866, 58155, 20408, 6301, 55785, 35289, 30567, 16308, 62851, 37578, 56222, 38480, 56054, 35558, 23940, 13489, 55311, 47650, 15675, 42753, 61139}, -1277746784) + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gets the input method service from the YcApp instance rather than from the view's context,
     * then hides the soft keyboard for the view's window with no flags. A null view or any other
     * failure is caught and only printed.
     */
    public static void hideKeyboard(View view) {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) YcApp.getInstance().getSystemService(StringEncrypt.r(new int[]{15811, 33952, 20361, 6283, 55785, 35311, 30588, 16312, 62851, 37595, 21537, 7800}, -1277746784));
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * url must be non-null, because trim runs first. String.matches must match the whole trimmed
     * string. The match runs once for the debug log and again for the return value; both runs use
     * the same pattern, so they agree.
     */
    public static boolean isMatchingPattern(String url) {
        url = url.trim();
        boolean matches =
                url.matches(
                        StringEncrypt.r(new int[]{15860, 33941, 20434, 6355, 55744, 35215, 30521, 16354, 62925, 37615, 21546, 7735, 43112, 60091, 14428, 26428, 44404, 58634, 25386, 42756, 61071, 14709, 31483, 44192, 5672, 56797, 37576, 29609, 14008, 63920, 35155, 19292, 7322, 50629, 35967, 16985, 32836, 50834, 2212, 23514, 39758, 52497, 13653, 29465, 46061}, -1277746784));
        Logger2.debug(StringEncrypt.r(new int[]{15815, 33967, 20365, 6301, 55797, 35285, 30562, 16352}, -1277746784) + matches);
        return url.matches(
                StringEncrypt.r(new int[]{15860, 33941, 20434, 6355, 55744, 35215, 30521, 16354, 62925, 37615, 21546, 7735, 43112, 60091, 14428, 26428, 44404, 58634, 25386, 42756, 61071, 14709, 31483, 44192, 5672, 56797, 37576, 29609, 14008, 63920, 35155, 19292, 7322, 50629, 35967, 16985, 32836, 50834, 2212, 23514, 39758, 52497, 13653, 29465, 46061}, -1277746784));
    }

    /**
     * Deletes children depth-first before the directory itself, since File.delete fails on a
     * non-empty directory. It returns false at the first child that cannot be deleted, and
     * siblings already removed stay removed. A null file throws NullPointerException, as does a
     * directory whose listing returns null.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            Objects.requireNonNull(children);
            for (String child : children) {
                if (!deleteRecursively(new File(file, child))) {
                    return false;
                }
            }
        }
        Objects.requireNonNull(file);
        return file.delete();
    }

    /**
     * Reads the name from the PackageInfo of the context's own package. Any Throwable, including a
     * null applicationInfo rejected by requireNonNull, leaves the default made by StringEncrypt.r
     * with no input.
     */
    public static String getPackageName(Context ctx) {
        String packName = StringEncrypt.r(new int[0], -1277746784);
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            ApplicationInfo aInfo = info.applicationInfo;
            Objects.requireNonNull(aInfo);
            packName = aInfo.packageName;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return packName;
    }

    /**
     * Thresholds are compared in the order written. The first one that size reaches picks the
     * matching format string and divisor. Below all three, the raw count is joined with a decoded
     * suffix.
     */
    public static String formatFileSize(long size) {
        if (size >= ConstEncrypt.b(7454139690513456124L, 66845130235603233L)) {
            return String.format(StringEncrypt.r(new int[]{15759, 34016, 20427, 6296, 55741, 35319, 30547}, -1277746784), size / ConstEncrypt.d(-6098540105791305916L, -8281356854918924903L));
        } else if (size >= ConstEncrypt.b(5627101660307529152L, 2992761668362940189L)) {
            return String.format(StringEncrypt.r(new int[]{15759, 34016, 20427, 6296, 55741, 35325, 30547}, -1277746784), size / ConstEncrypt.d(-7593150200260478643L, -5750918760188867696L));
        } else if (size >= ConstEncrypt.b(621312720805604609L, 7998480230326279132L)) {
            return String.format(StringEncrypt.r(new int[]{15759, 34016, 20427, 6296, 55741, 35323, 30547}, -1277746784), size / ConstEncrypt.d(7794430032108928193L, 5414583587303624220L));
        } else {
            return size + StringEncrypt.r(new int[]{15754, 33925, 20411}, -1277746784);
        }
    }

    /**
     * At or above the SDK level given by the decoded constant it reads getLongVersionCode; below
     * it, it reads the int versionCode field. Either value is turned into a string. If the package
     * lookup throws, the decoded default is returned.
     */
    public static String getVersionCode(Context ctx) {
        String versionCode = StringEncrypt.r(new int[]{15771}, -1277746784);
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= ConstEncrypt.a(621887121, -796357552)) {
                versionCode = String.valueOf(info.getLongVersionCode());
            } else {
                versionCode = String.valueOf(info.versionCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Wraps a plain numeric ID in a decoded prefix and suffix. Null or blank input returns the
     * value decoded from no input. These are returned trimmed but otherwise unchanged: text longer
     * than two chars that already starts with the prefix and ends with the suffix, text that is
     * not all digits, and numbers above the decoded limit or too large for long.
     */
    public static String normalizeNumericId(String value) {
        if (value == null || value.trim().isEmpty()) {
            return StringEncrypt.r(new int[0], -1277746784);
        }
        String normalized = value.trim();
        if (normalized.length() > 2
                && normalized.startsWith(StringEncrypt.r(new int[]{18054}, -1277746784))
                && normalized.endsWith(StringEncrypt.r(new int[]{43884}, -1277746784))) {
            return normalized;
        }
        if (!isDigitsOnly(normalized)) {
            return normalized;
        }
        try {
            long numericId = Long.parseLong(normalized);
            if (numericId > ConstEncrypt.b(-5794546886683297107L, -4032210910880927904L)) {
                return normalized;
            }
        } catch (NumberFormatException ignored) {
            return normalized;
        }

        if (normalized.startsWith(StringEncrypt.r(new int[]{15770}, -1277746784))) {
            // replace removes every occurrence of the decoded string, not only a leading one. If
            // nothing is left, that string alone is put back.
            normalized = normalized.replace(StringEncrypt.r(new int[]{15770}, -1277746784), StringEncrypt.r(new int[0], -1277746784));
            if (normalized.isEmpty()) {
                normalized = StringEncrypt.r(new int[]{15770}, -1277746784);
            }
        }
        return StringEncrypt.r(new int[]{18054}, -1277746784) + normalized + StringEncrypt.r(new int[]{43884}, -1277746784);
    }

    /**
     * Returns info.versionName as it is, which can be null. The decoded default is returned only
     * when the lookup throws.
     */
    public static String getVersionName(Context ctx) {
        String versionName = StringEncrypt.r(new int[]{15771}, -1277746784);
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return info.versionName;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * deleteRecursively removes cacheDir itself along with its contents. Its boolean result is
     * ignored here, so a partial deletion is not reported to the caller.
     */
    public static void clearCache(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir != null && cacheDir.isDirectory()) {
            deleteRecursively(cacheDir);
        }
    }

    /**
     * value must be non-null, and the decoded pattern must match the whole string.
     */
    public static boolean isDigitsOnly(String value) {
        return value.matches(StringEncrypt.r(new int[]{15857, 34046, 20436, 6343, 55744, 35226}, -1277746784));
    }

    public static long getCacheSize(Context ctx) {
        File cacheDir = ctx.getCacheDir();
        if (cacheDir == null) {
            return ConstEncrypt.b(-21714693179783393L, -7481097598237575742L);
        }
        return  getDirectorySize(cacheDir);
    }

    /**
     * Sums file lengths recursively, starting from the decoded constant. A null or non-directory
     * argument, or a listing that returns null, adds nothing to that starting value. Directory
     * entries add no length of their own.
     */
    public static long getDirectorySize(File folder) {
        long size = ConstEncrypt.b(7529487921830877332L, 1144207444600908361L);
        if (folder != null && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size += getDirectorySize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * Finds the running process whose name equals the package name and reports whether its
     * importance differs from the decoded constant. No matching process gives false. So does a
     * null manager or process list, because the NullPointerException it causes is caught.
     */
    public static boolean isAppInForeground(Context ctx) {
        try {
            android.app.ActivityManager am =
                    (android.app.ActivityManager) ctx.getSystemService(StringEncrypt.r(new int[]{15819, 33965, 20365, 6295, 55787, 35289, 30565, 16292}, -1277746784));
            List<android.app.ActivityManager.RunningAppProcessInfo> procInfo = am.getRunningAppProcesses();
            for (android.app.ActivityManager.RunningAppProcessInfo proc : procInfo) {
                if (proc.processName.equals(ctx.getPackageName())) {
                    return proc.importance != ConstEncrypt.a(-1341168216, 1167513361);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
