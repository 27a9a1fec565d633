package android;

import android.content.Context;

/** Decode sizes for images that span the screen. */
public abstract class ScreenImageSize {
    /**
     * A size for an image as wide as the given fraction of the screen, with height = width x
     * heightRatio: {width, height} in pixels.
     */
    public static int[] forScreenFraction(Context context, float widthFraction, float heightRatio) {
        int width = Math.round(context.getResources().getDisplayMetrics().widthPixels * widthFraction);
        return new int[]{width, Math.round(width * heightRatio)};
    }
}
