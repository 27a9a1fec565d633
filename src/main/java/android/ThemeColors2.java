/*
 * Resolves a theme attribute to a color int with a caller-chosen fallback, plus a variant whose
 * fallback is 0. The attribute is resolved against the context's theme, following references. If
 * the resolved value's type falls within a range, its inline data is the color; otherwise its
 * resource id is looked up as a color. Both methods return 0 when the JniBridge check code is
 * nonzero.
 */
package android;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * 主题颜色获取工具，支持颜色和颜色资源解析。
 */
public abstract class ThemeColors2 {
    /**
     * Returns fallback when the theme is missing, the attribute does not resolve, or the resource
     * id yields no color; a nonzero check code returns 0 instead, whatever fallback is.
     */
    public static int resolveThemeColor(Context context, int attrResId,
                                        int fallback) {
        // Native check: 0 continues, other codes go to their handlers.
        switch (JniBridge.x1(1079208508)) {
            case 0:
                break;
            case 1:
                VerifyCode1Handler.handle();
                return 0;
            case 2:
                VerifyCode2Handler.handle();
                return 0;
            case 3:
                VerifyCode3Handler.handle();
                return 0;
            default:
                VerifyCodeDefaultHandler.handle();
                return 0;
        }
        TypedValue typedValue = new TypedValue();
        final Resources.Theme theme = context.getTheme();
        // resolveAttribute with resolveRefs true follows references to their final value; its
        // boolean goes through ji as 1 or 0, and a 0 result means fallback.
        if (JniBridge.jo(theme, 182401530, 1059492073, -1067443250) == null
                || JniBridge.ji(theme.resolveAttribute(attrResId, typedValue, true) ? 1 : 0, -673216205, 1612232364, 1113492802) == 0) {
            return fallback;
        }
        // When neither jlt nor jgt holds against the two ConstEncrypt.a bounds, the type is
        // treated as inline and data is returned as the color.
        if (!JniBridge.jlt(typedValue.type, ConstEncrypt.a(1773658737, -1674686288), -1261724794, 531474787, 1593802808)
                && !JniBridge.jgt(typedValue.type, ConstEncrypt.a(-695224850, 588646188), 1193888100, -390893385,
                1510181646)) {
            return typedValue.data;
        }
        // Otherwise the value must name a resource; a ji result of 0 for resourceId means no
        // resource can be looked up.
        if (JniBridge.ji(typedValue.resourceId, 1914482313, -71550015, 2084120469) == 0) {
            return fallback;
        }
        try {
            // getColor with the theme resolves theme-dependent colors; NotFoundException is mapped
            // to fallback rather than thrown.
            return context.getResources().getColor(typedValue.resourceId,
                    theme);
        } catch (Resources.NotFoundException ignored) {
            return fallback;
        }
    }

    public static int resolveThemeColorOrZero(Context context, int attrResId) {
        switch (JniBridge.x2(-749046310)) {
            case 0:
                break;
            case 1:
                VerifyCode1Handler.handle();
                return 0;
            case 2:
                VerifyCode2Handler.handle();
                return 0;
            case 3:
                VerifyCode3Handler.handle();
                return 0;
            default:
                VerifyCodeDefaultHandler.handle();
                return 0;
        }
        // A 0 result cannot tell an unresolved attribute or a failed check from a color whose
        // value is 0.
        return resolveThemeColor(context, attrResId, 0);
    }
}
