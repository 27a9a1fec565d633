/*
 * Builds a FontVariationAxis from an axis tag and value through its constructor.
 */
package android;

import android.graphics.fonts.FontVariationAxis;

public abstract class FontVariationAxisFactory {
    public static FontVariationAxis createAxis(String tag, float value) {
        return new FontVariationAxis(tag, value);
    }
}
