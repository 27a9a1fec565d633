/*
 * Paints a view's background as a vertical three-color gradient built from the theme's light
 * primary color and the activity background color, optionally blending the top color toward white.
 * Native bridge calls decide whether anything is applied and whether that blending happens.
 */
package android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public abstract class ThemeBackgrounds {

    public static void applyThemeBackground(View root) {
        // 由 JniBridge 决定是否继续
        if (JniBridge.jo(root, -1496690012, 1484036410, 187136323) == null) {
            return;
        }
        Context context = root.getContext();
        int defaultBg = ContextCompat.getColor(context, com.video.R.color.activity_background);
        // defaultBg is passed as the fallback value for the theme attribute lookup.
        int primaryLightBg = ThemeColors2.resolveThemeColor(context, com.video.R.attr.themePrimaryLightBg, defaultBg);
        boolean isNightMode = ThemeManager.isSystemNightMode(context);
        if (JniBridge.ji(isNightMode ? 1 : 0, 1266666838, -89857885, 1145216808) == 0) {
            primaryLightBg = ColorUtils.blendARGB(primaryLightBg, Color.WHITE, ConstEncrypt.c(-707204952, 504207032));
        }
        // The top color is the light primary, the middle is a blend of it with the background, and
        // the bottom is the plain background color.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                primaryLightBg,
                ColorUtils.blendARGB(primaryLightBg, defaultBg, ConstEncrypt.c(805201612, -446180335)),
                defaultBg
        });
        root.setBackground(gradient);
    }
}
