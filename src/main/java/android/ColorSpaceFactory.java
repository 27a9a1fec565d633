/*
 * Static helper that builds a ColorSpace.Rgb from a name, a primaries array, a white point array
 * and transfer parameters.
 */
package android;

import android.graphics.ColorSpace;

public abstract class ColorSpaceFactory {
    public static ColorSpace.Rgb createRgbColorSpace(String str, float[] fArr, float[] fArr2, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(str, fArr, fArr2, transferParameters);
    }
}
