/*
 * Reads typed values from the theme of a Context or View, and falls back to a default when an
 * attribute is missing or has the wrong type. Every lookup goes through resolveThemeAttr, which
 * returns null rather than an unfilled TypedValue when resolution fails. The required path instead
 * reports a formatted error that names the caller and the attribute's resource name.
 */
package android;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public class ThemeAttributes {

    public static int getContextInt(Context context, int attr, int fallback) {
        return getThemeInt(context.getTheme(), attr, fallback);
    }

    public static boolean getContextBoolean(Context context, int attr, boolean fallback) {
        return getThemeBoolean(context.getTheme(), attr, fallback);
    }

    public static int getNamedAttrData(Context context, int attr, String message) {
        return resolveRequiredAttr(context, attr, message).data;
    }

    public static TypedValue resolveContextAttr(Context context, int attr) {
        return resolveThemeAttr(context.getTheme(), attr);
    }

    public static TypedValue resolveRequiredAttr(Context context, int attr, String message) {
        TypedValue resolved = resolveContextAttr(context, attr);
        if (resolved == null) {
            // The caller name and the attribute's resource name fill the format slots; null is
            // returned if throwFormatted returns normally.
            FormatExceptions.throwFormatted("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{message, context.getResources().getResourceName(attr)});
            resolved = null;
        }
        return resolved;
    }

    public static int getThemeInt(Resources.Theme theme, int attr, int fallback) {
        boolean hasResolved = false;
        TypedValue resolved = resolveThemeAttr(theme, attr);
        if (resolved != null) {
            // Only a decimal int (TypedValue type 16) counts, so a hex int of type 17 also yields
            // fallback.
            hasResolved = resolved.type == 16;
        }
        return hasResolved ? resolved.data : fallback;
    }

    public static boolean getThemeBoolean(Resources.Theme theme, int attr, boolean fallback) {
        boolean hasResolved = false;
        TypedValue resolved = resolveThemeAttr(theme, attr);
        if (resolved != null) {
            // Only type 18, a boolean, counts; any nonzero data reads as true.
            hasResolved = resolved.type == 18;
        }
        return hasResolved ? resolved.data != 0 : fallback;
    }

    public static float getThemeDimension(Resources.Theme theme, int attr, float fallback) {
        TypedValue resolved = resolveThemeAttr(theme, attr);
        // Type 5 is a dimension, converted to pixels with the theme's display metrics.
        return (resolved == null || resolved.type != 5) ? fallback : resolved.getDimension(theme.getResources().getDisplayMetrics());
    }

    public static int getThemeDimensionPixelSize(Context context, int attr, int dimenId) {
        // NaN marks a missing attribute, which switches to the dimen resource. Both paths truncate
        // toward zero, so 47.9 becomes 47.
        float resolved = getThemeDimension(context.getTheme(), attr, Float.NaN);
        return Float.isNaN(resolved) ? (int) context.getResources().getDimension(dimenId) : (int) resolved;
    }

    public static TypedValue resolveThemeAttr(Resources.Theme theme, int attr) {
        TypedValue resolved = new TypedValue();
        // The true argument follows references through to the final value.
        return theme.resolveAttribute(attr, resolved, true) ? resolved : null;
    }

    public static int getViewAttrData(View view, int attr) {
        return resolveViewAttr(view, attr).data;
    }

    public static TypedValue resolveViewAttr(View view, int attr) {
        // The view's canonical class name becomes the caller name in the error text.
        return resolveRequiredAttr(view.getContext(), attr, view.getClass().getCanonicalName());
    }

    public static int getMinTouchTargetSize(Context context) {
        return getThemeDimensionPixelSize(context, com.google.android.material.R.attr.minTouchTargetSize,
                com.google.android.material.R.dimen.mtrl_min_touch_target_size);
    }
}
