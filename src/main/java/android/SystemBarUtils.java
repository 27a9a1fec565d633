/*
 * Chooses and applies system bar colors and the light or dark icon appearance for a Window.
 * applySystemBars is the entry point: it fills missing colors from the theme background, sets
 * whether content fits inside the bars, resolves bar colors from theme attributes or transparency,
 * paints them through the API-gated setters, then sets the light flags through isLightBarColor.
 * The color setters do nothing from API 35 on, and the navigation resolver keeps a half-alpha
 * scrim below API 27.
 */
package android;

import android.content.Context;
import android.os.Build;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class SystemBarUtils {

    // A transparent bar counts as light when the content behind it is light.
    public static boolean isLightBarColor(int barColor, boolean fallbackLightBg) {
        // && binds tighter than ||, so a color of exactly 0 counts as light through the fallback
        // only when fallbackLightBg is true; e.g. (0, false) is light only if isColorLight(0)
        // itself holds.
        return ThemeColors.isColorLight(barColor) || barColor == 0 && fallbackLightBg;
    }

    public static int resolveStatusBarColor(Context context, boolean isTransparent) {
        if (isTransparent) {
            return 0;
        }
        // A non-transparent bar takes the theme's statusBarColor attribute, falling back to opaque
        // black 0xFF000000.
        return ThemeColors.getColorOrDefault(context, android.R.attr.statusBarColor, 0xFF000000);
    }

    public static int resolveNavigationBarColor(Context context, boolean isTransparent) {
        // Entered when the bar is opaque or the API is 27 or higher; only a transparent bar below
        // 27 falls through to the scrim.
        if (!isTransparent || Build.VERSION.SDK_INT >= 27) {
            if (isTransparent) {
                return 0;
            }
            return ThemeColors.getColorOrDefault(context, android.R.attr.navigationBarColor, 0xFF000000);
        }
        // Before API 27 light navigation bars are unsupported, so keep a half-transparent scrim.
        int navColor = ThemeColors.getColorOrDefault(context, android.R.attr.navigationBarColor, 0xFF000000);
        // Alpha 128 of 255 is about half opacity; e.g. opaque black 0xFF000000 becomes 0x80000000.
        return ColorUtils.setAlphaComponent(navColor, 128);
    }

    public static int getNavigationBarColor(Window window) {
        // From API 35 the window is not queried and 0 is reported.
        if (Build.VERSION.SDK_INT >= 35) {
            return 0;
        }
        return window.getNavigationBarColor();
    }

    public static void setNavigationBarLight(Window window, boolean isLight) {
        WindowInsetsControllerCompat insets = WindowCompat.getInsetsController(window, window.getDecorView());
        insets.setAppearanceLightNavigationBars(isLight);
    }

    public static void setStatusBarLight(Window window, boolean isLight) {
        WindowInsetsControllerCompat insets = WindowCompat.getInsetsController(window, window.getDecorView());
        insets.setAppearanceLightStatusBars(isLight);
    }

    public static void applySystemBars(Window window, boolean translucent, Integer statusBarColor, Integer navigationBarColor) {
        // A null color and a color of 0 both mean the theme default is used.
        boolean useDefaultStatusColor = statusBarColor == null || statusBarColor.intValue() == 0;
        boolean useDefaultNavigationColor = navigationBarColor == null || navigationBarColor.intValue() == 0;
        if (useDefaultStatusColor || useDefaultNavigationColor) {
            // The theme's colorBackground, defaulting to opaque black, fills whichever requested
            // colors were missing.
            int backgroundColor = ThemeColors.getColorOrDefault(window.getContext(), android.R.attr.colorBackground, 0xFF000000);
            if (useDefaultStatusColor) {
                statusBarColor = backgroundColor;
            }
            if (useDefaultNavigationColor) {
                navigationBarColor = backgroundColor;
            }
        }

        // A translucent window lets content draw behind the bars; otherwise content is laid out to
        // fit between them.
        WindowCompat.setDecorFitsSystemWindows(window, !translucent);
        // The painted colors come from the theme or transparency, not from the requested colors;
        // those only decide the icon appearance when the resolved color is 0, as for a translucent
        // window.
        int resolvedStatusBarColor = resolveStatusBarColor(window.getContext(), translucent);
        int resolvedNavigationBarColor = resolveNavigationBarColor(window.getContext(), translucent);

        setStatusBarColor(window, resolvedStatusBarColor);
        setNavigationBarColor(window, resolvedNavigationBarColor);
        setStatusBarLight(window, isLightBarColor(resolvedStatusBarColor, ThemeColors.isColorLight(statusBarColor)));
        setNavigationBarLight(window, isLightBarColor(resolvedNavigationBarColor, ThemeColors.isColorLight(navigationBarColor)));
    }

    public static void setStatusBarColor(Window window, int color) {
        boolean isLegacyActivity;
        if (Build.VERSION.SDK_INT < 35) {
            isLegacyActivity = true;
        } else {
            isLegacyActivity = false;
        }
        // The color is written only below API 35; from 35 on the call is skipped.
        if (!isLegacyActivity) {
            return;
        }
        window.setStatusBarColor(color);
    }

    public static void setNavigationBarColor(Window window, int color) {
        boolean newTargetApi;
        if (Build.VERSION.SDK_INT < 35) {
            newTargetApi = false;
        } else {
            newTargetApi = true;
        }
        // Mirrors setStatusBarColor: from API 35 on nothing is written.
        if (newTargetApi) {
            return;
        }
        window.setNavigationBarColor(color);
    }
}
