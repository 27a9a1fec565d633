/*
 * Reads theme attributes through ThemeAttributes and turns them into colors or ColorStateLists,
 * using a referenced color resource when there is one and otherwise the raw value stored in the
 * TypedValue. The lookups come in forms that return null when the attribute does not resolve,
 * OrDefault forms that substitute a caller-supplied value, and View forms that resolve against the
 * view. The remaining methods do ARGB arithmetic with ColorUtils for lightness tests, alpha
 * scaling and compositing.
 */
package android;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public class ThemeColors {
    public static Integer resolveColorValue(Context context, int attrResId) {
        TypedValue typedValue = ThemeAttributes.resolveContextAttr(context, attrResId);

        if (typedValue != null) {
            return resolveColorFromTypedValue(context, typedValue);
        }

        return null;
    }

    /**
     * A non-zero resourceId means the attribute points at a color resource, which ContextCompat
     * resolves. Zero means the color literal itself is stored in data.
     */
    public static int resolveColorFromTypedValue(Context context, TypedValue typedValue) {
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }

        return typedValue.data;
    }

    public static int getColorOrDefault(Context context, int attrResId, int defaultColor) {
        Integer value = resolveColorValue(context, attrResId);
        if (value != null) {
            return value;
        }

        return defaultColor;
    }

    public static int getViewColorOrDefault(View view, int attrResId, int defaultColor) {
        Context context = view.getContext();
        return getColorOrDefault(context, attrResId, defaultColor);
    }

    public static int getThemeColorByName(Context context, int baseAttrResId, String fallbackAttrName) {
        TypedValue typedValue = ThemeAttributes.resolveRequiredAttr(context, baseAttrResId, fallbackAttrName);
        return resolveColorFromTypedValue(context, typedValue);
    }

    public static ColorStateList resolveColorStateList(Context context, int attrResId) {
        TypedValue typedValue = ThemeAttributes.resolveContextAttr(context, attrResId);
        if (typedValue == null) {
            return null;
        }

        if (typedValue.resourceId != 0) {
            return ContextCompat.getColorStateList(context, typedValue.resourceId);
        }

        // A raw data value of 0 is treated as no color, so an attribute set to fully transparent
        // black yields null here. colorStateListFromTypedValue, by contrast, wraps that value.
        if (typedValue.data != 0) {
            return ColorStateList.valueOf(typedValue.data);
        }

        return null;
    }

    public static boolean isColorLight(int color) {
        // Fully transparent (0) never counts as light. Any other color counts as light when its
        // luminance is above 0.5, so white at 1.0 is light and black at 0.0 is not.
        return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
    }

    public static ColorStateList getColorStateListOrDefault(Context context, int attrResId, ColorStateList defaultColorStateList) {
        ColorStateList colorStateList = null;
        TypedValue typedValue = ThemeAttributes.resolveContextAttr(context, attrResId);
        if (typedValue != null) {
            colorStateList = colorStateListFromTypedValue(context, typedValue);
        }

        if (colorStateList == null) {
            colorStateList = defaultColorStateList;
        }

        return colorStateList;
    }

    public static ColorStateList colorStateListFromTypedValue(Context context, TypedValue typedValue) {
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColorStateList(context, typedValue.resourceId);
        }

        return ColorStateList.valueOf(typedValue.data);
    }

    public static int getViewColor(View view, int attrResId) {
        Context context = view.getContext();
        TypedValue typedValue = ThemeAttributes.resolveViewAttr(view, attrResId);

        return resolveColorFromTypedValue(context, typedValue);
    }

    /**
     * Scales the background's alpha by ratio, then composites. For an opaque background and ratio
     * 0.5, alpha becomes Math.round(127.5) = 128, and compositeColors draws that half-transparent
     * background over the foreground.
     */
    public static int blendColors(int foregroundColor, int backgroundColor, float ratio) {
        int alpha = Color.alpha(backgroundColor);
        int alphaWithRatio = Math.round(alpha * ratio);
        return compositeColors(foregroundColor, ColorUtils.setAlphaComponent(backgroundColor, alphaWithRatio));
    }

    public static int compositeColors(int overlayColor, int backgroundColor) {
        // ColorUtils.compositeColors draws its first argument over its second, so the color passed
        // as backgroundColor ends up on top of overlayColor.
        return ColorUtils.compositeColors(backgroundColor, overlayColor);
    }

    public static int blendViewColors(View view, int foregroundAttrResId, int backgroundAttrResId, float ratio) {
        int foregroundColor = getViewColor(view, foregroundAttrResId);
        int backgroundColor = getViewColor(view, backgroundAttrResId);

        return blendColors(foregroundColor, backgroundColor, ratio);
    }

    public static int withAlpha(int color, int alpha /* from 0 to 255 */) {
        int colorAlpha = Color.alpha(color);
        // Multiplies the existing alpha rather than replacing it. A color with alpha 128 and alpha
        // argument 128 gives 128*128/255 = 64 by integer division, while an opaque color simply
        // takes the given alpha.
        alpha = colorAlpha * alpha / 255;
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static boolean isLightTheme(Context context) {
        // Passes true as the fallback, so a theme without the isLightTheme attribute counts as
        // light.
        return ThemeAttributes.getContextBoolean(context, androidx.appcompat.R.attr.isLightTheme, true);
    }
}
