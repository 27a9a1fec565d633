/*
 * Wraps construction of a BlendModeColorFilter from a color and a blend mode in one static call.
 */
package android;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class BlendColorFilters {
    public static BlendModeColorFilter createBlendColorFilter(
            int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
