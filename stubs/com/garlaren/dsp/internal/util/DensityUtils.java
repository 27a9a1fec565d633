/*
 * Stand-in for an internal class of the bundled garlaren DSP ad SDK, which the tree does not hold:
 * only the members the SDK's ui classes call.
 */
package com.garlaren.dsp.internal.util;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
