package android;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/**
 * Derives the bottom bar's colouring from the colour behind it (the home header's nav strip colour,
 * or none): how bright that colour is, and how dark the bar's surroundings are.
 */
public abstract class BarColorHelper {
    /** Luminance of the background colour, 0 (black) to 1 (white); -1 when there is none. */
    public static float brightColorAlpha(Integer bgColor) {
        if (bgColor == null || Color.alpha(bgColor) == 0) {
            return -1f;
        }
        return (float) ColorUtils.calculateLuminance(bgColor);
    }

    /**
     * 1 for dark surroundings, 0 for light ones: from the background colour when there is one,
     * else from the app's night mode.
     */
    public static float getDarkModeFactor(Context context, Integer bgColor) {
        float luminance = brightColorAlpha(bgColor);
        if (luminance < 0f) {
            return ThemeManager.isNightModeOn(context) ? 1f : 0f;
        }
        return luminance < 0.5f ? 1f : 0f;
    }
}
