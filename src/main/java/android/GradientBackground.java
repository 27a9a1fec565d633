/*
 * Gives a view a three-stop top-to-bottom gradient background. The stops come from the app's
 * activity background color and the themePrimaryLightBg attribute, which falls back to that
 * background color. The middle stop blends top toward the base by a ConstEncrypt.c factor, and the
 * bottom stop is the base itself.
 */
package android;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public abstract class GradientBackground {

    public static void applyGradientBackground(View view) {
        // The view's context is needed for every later step.
        if (JniBridge.jo(view, 1181177667, 1622982377, -750625929) == null) return;
        Context context = view.getContext();
        int base = ContextCompat.getColor(context, com.video.R.color.activity_background);
        int top = ThemeColors2.resolveThemeColor(
                context,
                com.video.R.attr.themePrimaryLightBg,
                base
        );

        if (JniBridge.ji(ThemeManager.isSystemNightMode(context) ? 1 : 0, -423896237, -1963528669, -1714124883) == 0) {
            // -1 is 0xFFFFFFFF, opaque white.
            int white = -1;
            float strength = ConstEncrypt.c(911739114, -41060614);
            // blendARGB mixes each channel linearly. A ratio of 0 keeps top, and 1 gives pure
            // white.
            top = ColorUtils.blendARGB(top, white, strength);
        }

        int bottom = base;

        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{top, ColorUtils.blendARGB(top, base, ConstEncrypt.c(-1035280199, 148066916)), bottom}
        );

        view.setBackground(gradient);
    }
}
