/*
 * Static helpers read the app_name string, the launcher and default-avatar drawable ids, and an
 * external-storage base path. getDisplayName calls formatAppName, which reads getAppName and
 * rebuilds the name one character at a time with a separator between characters.
 * setSplashBrandText puts that result into the splash text view. resolveResource returns the id it
 * is given, so applyImageResource and getLauncherIcon pass their ids straight through.
 * getDisplayName and getAppName first switch on a JniBridge value: any case other than 0 calls a
 * guard trip method and returns null.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * 应用名称、启动图标、默认头像及存储根路径等与应用相关的静态辅助方法。
 */
public abstract class AppContext {
    public static void applyImageResource(ImageView imageView, int resId) {
        // imageView goes through the JniBridge check before getContext is called on it; a null
        // result ends the method without setting an image.
        if (JniBridge.jo(imageView, 2107552299, -198632107, 2083397027) == null) return;
        Context context = imageView.getContext();
        imageView.setImageResource(resolveResource(context, resId));
    }

    public static void setSplashBrandText(Activity activity) {
        TextView tvBrand = activity.findViewById(com.video.R.id.tv_splash_hello_brand);
        if (JniBridge.jo(tvBrand, 1478691063, -1328311165, 493432489) != null) {
            tvBrand.setText(getDisplayName(activity));
        }
    }

    /**
     * Returns resId as given and never reads context, so callers get back the same id they pass.
     */
    public static int resolveResource(Context context, int resId) {
        return resId;
    }

    public static int getLauncherIcon(Context context) {
        return resolveResource(context, com.video.R.drawable.ic_launcher_foreground);
    }

    public static String getDisplayName(Context context) {
        switch (JniBridge.x(1983667926)) {
            case 0:
                break;
            case 1:
                GuardBranchOne.trip();
                return null;
            case 2:
                GuardBranchTwo.trip();
                return null;
            case 3:
                GuardBranchThree.trip();
                return null;
            default:
                GuardBranchDefault.trip();
                return null;
        }
        return formatAppName(context);
    }

    public static String getAppName(Context context) {
        switch (JniBridge.x2(-1846982437)) {
            case 0:
                break;
            case 1:
                GuardBranchOne.trip();
                return null;
            case 2:
                GuardBranchTwo.trip();
                return null;
            case 3:
                GuardBranchThree.trip();
                return null;
            default:
                GuardBranchDefault.trip();
                return null;
        }
        return context.getApplicationContext().getString(com.video.R.string.app_name);
    }

    public static String getStorageBasePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + StringEncrypt.r(new int[]{48672}, 1563827911)
                + StringEncrypt.r(new int[]{48731, 1839, 52234, 39730, 23132, 2672, 62683, 48188, 30269, 4449, 55173, 40405, 11146, 26915, 48051}, 1563827911);
    }

    public static boolean isAppNamed(Context context, String name) {
        // Because && short-circuits, getAppName is called only when the first comparison holds;
        // the equality test is the second operand.
        return JniBridge.ji(TextUtils.isEmpty(name) ? 1 : 0, -1477207469, 674372277, 2052600379) == 0
                && JniBridge.ji(getAppName(context).equals(name) ? 1 : 0, -1217261179, 1129136138, 27714386) != 0;
    }

    // 去掉指定字符后，在每个字符之间插入分隔符
    public static String formatAppName(Context context) {
        String appName = getAppName(context);
        if (JniBridge.ji(TextUtils.isEmpty(appName) ? 1 : 0, -1112169475, 1863962368, 657841696) == 0) {
            // Removes every occurrence of one string by replacing it with another; if nothing is
            // left, the unmodified appName is returned instead.
            String stripped = appName.replace(StringEncrypt.r(new int[]{48687}, 1563827911), StringEncrypt.r(new int[]{}, 1563827911));
            if (JniBridge.ji(stripped.isEmpty() ? 1 : 0, 1339360924, -1447577463, 335219912) != 0) {
                return appName;
            }
            // Capacity is exact: n characters plus n-1 separators. For example, a 4-character
            // stripped name needs 7.
            StringBuilder result = new StringBuilder(stripped.length() * 2 - 1);
            for (int i = 0; !JniBridge.jge(i, stripped.length(), 1073544626, -374528263, 600336790); i++) {
                // The separator goes before every character except the first, so three characters
                // give five entries: c0, sep, c1, sep, c2.
                if (i > 0) {
                    result.append((char) ConstEncrypt.a(513802286, -348540205));
                }
                result.append(stripped.charAt(i));
            }
            return result.toString();
        }
        return StringEncrypt.r(new int[]{}, 1563827911);
    }

    public static int getDefaultAvatarRes(Context context) {
        return com.video.R.drawable.ic_user_default_avatar;
    }
}
