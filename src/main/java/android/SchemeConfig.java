/*
 * Holds the inputs for a color scheme: the source color as both an ARGB int and its component
 * object, the variant, the dark flag, the contrast level and five caller-supplied tonal palettes.
 * Every field is final and set only in the constructor, which also builds the error palette
 * itself.
 */
package android;

import com.google.android.material.color.utilities.TonalPalette;
import com.google.android.material.color.utilities.Variant;

// 配色方案参数；错误色板固定
public class SchemeConfig {
    public  final int sourceArgb;
    public  final ColorComponents sourceHct;
    public  final Variant variant;
    public  final boolean isDark;
    /**
     * Stored exactly as passed; nothing here limits its range.
     */
    public  final double contrastLevel;
    public  final TonalPalette primaryPalette;
    public  final TonalPalette secondaryPalette;
    public  final TonalPalette tertiaryPalette;
    public  final TonalPalette neutralPalette;
    public  final TonalPalette neutralVariantPalette;
    public  final TonalPalette errorPalette;

    public SchemeConfig(ColorComponents hct, Variant variant, boolean isDark, double contrastLevel, TonalPalette primaryPalette, TonalPalette secondaryPalette, TonalPalette tertiaryPalette, TonalPalette neutralPalette, TonalPalette neutralVariantPalette) {
        // Taken from hct rather than passed separately, so sourceArgb always matches sourceHct; a
        // null hct throws NullPointerException here before any field is set.
        this.sourceArgb = hct.getArgb();
        this.sourceHct = hct;
        this.variant = variant;
        this.isDark = isDark;
        this.contrastLevel = contrastLevel;
        this.primaryPalette = primaryPalette;
        this.secondaryPalette = secondaryPalette;
        this.tertiaryPalette = tertiaryPalette;
        this.neutralPalette = neutralPalette;
        this.neutralVariantPalette = neutralVariantPalette;
        // The error palette is always TonalPalette.fromHueAndChroma(25.0, 84.0), whatever the source color,
        // variant, isDark or contrast.
        this.errorPalette = TonalPalette.fromHueAndChroma(25.0d, 84.0d);
    }
}
