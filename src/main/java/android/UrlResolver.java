/*
 * Picks user-facing strings from static AppSettings state. resolvePlayUrl falls back from nickname
 * to bare host to buildUrl, which prefers customUrl and otherwise prefixes host; resolveName
 * returns the avatar or the default string.
 */
package android;

import android.text.TextUtils;

import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public abstract class UrlResolver {
    /**
     * Order is the signed-in user's nickname, then the bare host, then buildUrl(). The host is returned
     * here without the prefix that buildUrl adds.
     */
    public static String resolvePlayUrl() {
        // Since a non-empty host returns below, the buildUrl call only sees an empty host and
        // yields customUrl or null; with both set, this returns the bare host while
        // resolvePlayUrlSafe returns customUrl.
        if (JniBridge.jo(AppSettings.logLevel, 1734822784, -715276355, 1201882848) != null && JniBridge.ji(TextUtils.isEmpty(AppSettings.logLevel.getNickname()) ? 1 : 0, 1969580772, 587705457, -1543801784) == 0) {
            return AppSettings.logLevel.getNickname();
        }
        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.host) ? 1 : 0, 431027090, -107324728, 364059527) == 0) {
            return AppSettings.host;
        }
        String url = buildUrl();
        // A null from buildUrl, including after its JniBridge check, becomes the default string.
        return JniBridge.jo(url, 153003419, 852682658, -833228572) != null ? url : StringEncrypt.r(new int[0], 1378101454);
    }

    /**
     * Skips the nickname and bare-host steps and uses buildUrl directly.
     */
    public static String resolvePlayUrlSafe() {
        String url = buildUrl();
        return JniBridge.jo(url, -1433753395, -141413858, -1467930610) != null ? url : StringEncrypt.r(new int[0], 1378101454);
    }

    /**
     * False whenever customUrlEnabled is off; buildUrl itself does not read that flag.
     */
    public static boolean hasAlternateUrl() {
        if (JniBridge.ji(AppSettings.customUrlEnabled ? 1 : 0, 812460014, 357479534, -793108131) == 0) {
            return false;
        }
        return JniBridge.ji(TextUtils.isEmpty(AppSettings.customUrl) ? 1 : 0, -80195736, -912155974, -956274929) == 0
                || JniBridge.ji(TextUtils.isEmpty(AppSettings.host) ? 1 : 0, 640463832, -1556963995, 1887935584) == 0;
    }

    public static String buildUrl() {
        // 原生校验结果非 0 时交由对应处理器
        switch (JniBridge.x(832308448)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return null;
            case 2:
                CheckResultTwoHandler.handle();
                return null;
            case 3:
                CheckResultThreeHandler.handle();
                return null;
            default:
                CheckResultOtherHandler.handle();
                return null;
        }
        // customUrl wins over host; with only host set, a fixed prefix goes in front of it.
        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.customUrl) ? 1 : 0, -1397591845, 612890540, 2108437930) == 0) {
            return AppSettings.customUrl;
        }
        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.host) ? 1 : 0, 862207806, -201859709, 889868384) == 0) {
            return StringEncrypt.r(new int[]{47089, 3775}, 1378101454) + AppSettings.host;
        }
        return null;
    }

    public static String resolveName() {
        // 原生校验结果非 0 时交由对应处理器
        switch (JniBridge.x(-820659488)) {
            case 0:
                break;
            case 1:
                CheckResultOneHandler.handle();
                return null;
            case 2:
                CheckResultTwoHandler.handle();
                return null;
            case 3:
                CheckResultThreeHandler.handle();
                return null;
            default:
                CheckResultOtherHandler.handle();
                return null;
        }
        // Returns the avatar only when logLevel is non-null and its avatar is non-empty.
        if (JniBridge.jo(AppSettings.logLevel, -467088072, 911808148, 669542769) != null && JniBridge.ji(TextUtils.isEmpty(AppSettings.logLevel.getAvatar()) ? 1 : 0, -1061683728, 158909984, 1012304141) == 0) {
            return AppSettings.logLevel.getAvatar();
        }
        return StringEncrypt.r(new int[0], 1378101454);
    }
}
