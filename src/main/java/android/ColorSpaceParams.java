package android;

import android.graphics.ColorSpace;

public abstract class ColorSpaceParams {

    public static ColorSpace.Rgb.TransferParameters createTransferParameters(
            double gamma, double a, double b, double c, double d, double e, double f) {
        // The seven values are forwarded positionally to the platform constructor.
        return new ColorSpace.Rgb.TransferParameters(gamma, a, b, c, d, e, f);
    }
}
