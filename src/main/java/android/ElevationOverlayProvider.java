/*
 * Tints surface colors so they look lighter the higher they sit. A provider is built once from
 * theme attributes and screen density, and every field is final. compositeOverlayIfNeeded changes
 * only colors whose RGB matches the theme surface color, and only when overlays are enabled.
 * calculateOverlayAlpha turns elevation into a blend fraction that compositeOverlay then applies.
 */
package android;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public class ElevationOverlayProvider {
    /**
     * Math.round gives 5, which is used as the alpha (out of 255) of the accent layer.
     */
    public static final int ELEVATION_SCALE = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final float displayDensity;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        // Missing theme attributes fall back to false and 0, so the overlay stays disabled and the
        // colors are 0.
        this(ThemeAttributes.getContextBoolean(context, com.google.android.material.R.attr.elevationOverlayEnabled, false), ThemeColors.getColorOrDefault(context, com.google.android.material.R.attr.elevationOverlayColor, 0), ThemeColors.getColorOrDefault(context, com.google.android.material.R.attr.elevationOverlayAccentColor, 0), ThemeColors.getColorOrDefault(context, com.google.android.material.R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    /**
     * The color is made opaque and blended toward overlayColor by the elevation fraction. A faint
     * accent layer is added only when there is some overlay and an accent is set. The caller's
     * original alpha is restored at the end.
     */
    public int compositeOverlay(int color, float elevation) {
        float overlayAlpha = calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(color);
        int blended = ThemeColors.blendColors(ColorUtils.setAlphaComponent(color, 255), this.overlayColor, overlayAlpha);
        if (overlayAlpha > 0.0f && this.accentColor != 0) {
            blended = ThemeColors.compositeColors(blended, ColorUtils.setAlphaComponent(this.accentColor, ELEVATION_SCALE));
        }
        return ColorUtils.setAlphaComponent(blended, alpha);
    }

    public int compositeOverlayIfNeeded(int color, float elevation) {
        return (!this.enabled || !isSurfaceColor(color)) ? color : compositeOverlay(color, elevation);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Alpha is forced to 255 before comparing, so translucent variants of the surface color still
     * match.
     */
    public final boolean isSurfaceColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    public int getOverlaidSurfaceColor(float elevation) {
        return compositeOverlayIfNeeded(this.surfaceColor, elevation);
    }

    /**
     * Worked example: elevation 8 at density 2 gives log1p(4) = 1.609, then 1.609 * 4.5 + 2 =
     * 9.24, then / 100 = 0.092. A non-positive density or elevation yields 0, and the result is
     * capped at 1.
     */
    public float calculateOverlayAlpha(float elevation) {
        if (this.displayDensity <= 0.0f || elevation <= 0.0f) {
            return 0.0f;
        }
        return Math.min(((((float) Math.log1p(elevation / this.displayDensity)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
    }

    public ElevationOverlayProvider(boolean enabled, int overlayColor, int accentColor, int surfaceColor, float displayDensity) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }
}
