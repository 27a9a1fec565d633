/*
 * Builds state-dependent colours for Android views: a themed ripple with a white oval mask,
 * colours whose alpha is doubled up to 255, and a three-entry ColorStateList derived from another
 * list. The int arrays are state sets matched against a view's drawable state.
 */
package android;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public class ColorStateUtils {
    public static final String TAG = ColorStateUtils.class.getSimpleName();
    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE = {android.R.attr.state_focused};
    public static final int[] SELECTED_PRESSED_STATE = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE = {android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE = {android.R.attr.state_enabled, android.R.attr.state_pressed};


    public static class RippleFactory {
        /**
         * The oval mask is inset by rippleRadius on every side. The ripple colour is read from the
         * theme's colorControlHighlight, with a transparent list passed as the default, and the
         * null content means only the mask bounds the ripple.
         */
        private static Drawable createRippleDrawable(Context context, int rippleRadius) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.WHITE);
            drawable.setShape(GradientDrawable.OVAL);
            InsetDrawable insetDrawable = new InsetDrawable(drawable, rippleRadius, rippleRadius, rippleRadius, rippleRadius);
            return new RippleDrawable(ThemeColors.getColorStateListOrDefault(context, androidx.appcompat.R.attr.colorControlHighlight, ColorStateList.valueOf(Color.TRANSPARENT)), null, insetDrawable);
        }
    }

    /**
     * Example: alpha 64 becomes 128, while alpha 200 would become 400 and is capped at 255. The
     * RGB bits are left as they are.
     */
    public static int withDoubledAlpha(int color) {
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    /**
     * A null list yields 0, which stays 0 after doubling; otherwise the list's default colour is
     * used when no state in stateSet matches.
     */
    public static int getDoubledColorForState(ColorStateList colorStateList, int[] stateSet) {
        int baseColor = colorStateList != null ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : 0;
        return withDoubledAlpha(baseColor);
    }

    /**
     * True only when the set holds state_enabled and at least one of focused, pressed or hovered:
     * {enabled, pressed} gives true, and {pressed} alone gives false.
     */
    public static boolean isEnabledAndActive(int[] stateSet) {
        boolean isEnabled = false;
        boolean isActive = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                isEnabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                isActive = true;
            }
        }
        return isEnabled && isActive;
    }

    public static ColorStateList ensureVisibleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
                Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0));
            }
            return colorStateList;
        }
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    /**
     * States and colours are paired by index, and ColorStateList takes the first matching entry,
     * so StateSet.NOTHING has to stay last as the catch-all.
     */
    public static ColorStateList createColorStateList(ColorStateList colorStateList) {
        int[][] states = {SELECTED_STATE, FOCUSED_STATE, StateSet.NOTHING};
        int[] colors = {getDoubledColorForState(colorStateList, SELECTED_PRESSED_STATE), getDoubledColorForState(colorStateList, FOCUSED_STATE), getDoubledColorForState(colorStateList, PRESSED_STATE)};
        return new ColorStateList(states, colors);
    }
}
