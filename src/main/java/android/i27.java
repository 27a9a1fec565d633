/*
 * Wraps creation of a Typeface.CustomFallbackBuilder from a given FontFamily in one static helper.
 */
package android;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

public abstract class i27 {
    public static Typeface.CustomFallbackBuilder qx(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }
}
