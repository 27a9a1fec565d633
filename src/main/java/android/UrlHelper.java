/*
 * Two static helpers whose branches follow JniBridge results. resolveHost takes a branch value
 * from JniBridge.x1: 0 returns a user agent from DeviceInfo, and 1, 2, 3 or any other value each
 * hand off to a separate helper and return null. extractHost trims and parses a URL, then rebuilds
 * a string from the lowercased scheme, the host and separator strings built by
 * StringEncrypt.decrypt.
 */
package android;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.video.app.YcApp;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public abstract class UrlHelper {
    public static String resolveHost(Context context) {
        int iBranch = JniBridge.x1(-302340354);
        if (iBranch != 0) {
            if (iBranch != 1) {
                if (iBranch != 2) {
                    if (iBranch != 3) {
                        NonInstantiable.throwUnsupported();
                        return null;
                    }
                    UnsupportedHelper.fail();
                    return null;
                }
                StateTwoHandler.handle();
                return null;
            }
            RuntimeThrower.throwRuntime();
            return null;
        }
        // If this native check returns null, YcApp.appContext replaces the given context; a second
        // check then decides whether that context or null is passed on.
        if (JniBridge.jo(context, 2115112048, -1720227808, 318559885) == null) {
            context = YcApp.appContext;
        }
        if (JniBridge.jo(context, 121306206, -1715393671, 1801610746) != null) {
            return DeviceInfo.getUserAgent(context);
        }
        return DeviceInfo.getUserAgent(null);
    }

    // Returns null for empty input, a missing host or a scheme that is not accepted.
    public static String extractHost(String url) {
        // Each boolean test is passed to JniBridge.ji as 1 or 0, and the branch follows its
        // non-zero result.
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 1447017718, 658421378, -2070366039) != 0) {
            return null;
        }
        try {
            Uri uri = Uri.parse(url.trim());
            String host = uri.getHost();
            if (JniBridge.ji(TextUtils.isEmpty(host) ? 1 : 0, -1029170605, 832951989, 110394939) != 0) {
                return null;
            }
            String scheme = uri.getScheme();
            // An empty scheme is replaced before lowercasing by a default decrypted from the same
            // input as the second accepted scheme below.
            String normalizedScheme = (JniBridge.ji(TextUtils.isEmpty(scheme) ? 1 : 0, -1279490154, 373961481, 1349453378) != 0
                    ? StringEncrypt.decrypt(new int[]{9397, 40397, 22266, 505, 49305}, -832434501) : scheme).toLowerCase();
            // The URL is rejected only when both comparisons give zero, so the scheme must equal
            // one of the two decrypted values.
            if (JniBridge.ji(StringEncrypt.decrypt(new int[]{9397, 40397, 22266, 505}, -832434501).equals(normalizedScheme) ? 1 : 0,
                    1613582446, -1028056984, 1460533979) == 0 && JniBridge.ji(StringEncrypt.decrypt(new int[]{9397, 40397,
                    22266, 505, 49305}, -832434501).equals(normalizedScheme) ? 1 : 0, -4499632, -306603412, -409239583) == 0) {
                return null;
            }
            // Port, path and query are dropped; only scheme and host appear in the result.
            return normalizedScheme + StringEncrypt.decrypt(new int[]{9447, 40342, 22177}, -832434501) + host
                    + StringEncrypt.decrypt(new int[]{9458}, -832434501);
        } catch (Exception e) {
            // Any exception while parsing or building the result returns null instead of
            // propagating.
            return null;
        }
    }
}
