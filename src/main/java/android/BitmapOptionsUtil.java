package android;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsUtil {
    public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // outColorSpace is an output field, so a later decode may replace this value.
        options.outColorSpace = colorSpace;
    }
}
