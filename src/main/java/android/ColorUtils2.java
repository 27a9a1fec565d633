package android;

import com.google.android.material.color.utilities.MathUtils;

/**
 * Utility class converting between sRGB, linear RGB, XYZ and the L*a*b* color space.
 *
 * <p>Calculations use the D65 reference white point.
 */
public class ColorUtils2 {

    /**
     * Rows map linear RGB to X, Y and Z; the middle row sums to 1.0, so white at 100 gives Y =
     * 100.
     */
    public static final double[][] srgbToXyz = {
        {0.41233895, 0.35762064, 0.18051042},
        {0.2126, 0.7152, 0.0722},
        {0.01932141, 0.11916382, 0.95034478}
    };

    /**
     * Inverse of srgbToXyz, for mapping XYZ back to linear RGB.
     */
    public static final double[][] xyzToSrgb = {
        {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
        {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
        {0.05562093689691305, -0.20395524564742123, 1.0571799111220335}
    };

    // Reference Illuminant D65
    public static final double[] whitePointD65 = {95.047, 100.000, 108.883};

    /**
     * Converts a color from sRGB space to L*a*b* space.
     *
     * @param argb the ARGB representation of a color in sRGB space
     * @return a Lab array representing the color in the L*a*b* color space
     */
    public static double[] labFromArgb(int argb) {
        double linerR = linearizeChannel(redFromArgb(argb));
        double linearG = linearizeChannel(greenFromArgb(argb));
        double linearB = linearizeChannel(blueFromArgb(argb));
        // Linear channels are on a 0 to 100 scale, the same scale as the white point.
        double x = linerR * srgbToXyz[0][0] + linearG * srgbToXyz[0][1] + linearB * srgbToXyz[0][2];
        double y = linerR * srgbToXyz[1][0] + linearG * srgbToXyz[1][1] + linearB * srgbToXyz[1][2];
        double z = linerR * srgbToXyz[2][0] + linearG * srgbToXyz[2][1] + linearB * srgbToXyz[2][2];
        double xNormalized = whitePoint()[0];
        double yNormalized = whitePoint()[1];
        double zNormalized = whitePoint()[2];
        double fx = labF(x / xNormalized);
        double fy = labF(y / yNormalized);
        double fz = labF(z / zNormalized);
        // White gives fy = 1 and so L* = 100.
        double l = 116.0 * fy - 16;
        double a = 500.0 * (fx - fy);
        double b = 200.0 * (fy - fz);
        return new double[] {l, a, b};
    }

    /**
     * Converts linear red, green and blue components to an opaque ARGB color.
     *
     * @param xyz the linear red, green and blue components, each in [0.0, 100.0]
     * @return the ARGB representation of the color in sRGB space
     */
    public static int argbFromXyz(double[] xyz) {
        // Each element is delinearized directly without xyzToSrgb, so the input must already be
        // linear RGB.
        return argbFromRgb(delinearizeChannel(xyz[0]), delinearizeChannel(xyz[1]), delinearizeChannel(xyz[2]));
    }

    /**
     * Converts an L* value to an ARGB representation.
     *
     * @param lstar L* in L*a*b*
     * @return ARGB representation of grayscale color with lightness matching L*
     */
    public static int argbFromLstar(double lstar) {
        // The same value fills all three channels; L* 100 gives Y 100 and then 255.
        int y = delinearizeChannel(yFromLstar(lstar));
        return argbFromRgb(y, y, y);
    }

    public static double[] xyzFromArgb(int argb) {
        return MathUtils.matrixMultiply(
                new double[] {
                    linearizeChannel(redFromArgb(argb)),
                    linearizeChannel(greenFromArgb(argb)),
                    linearizeChannel(blueFromArgb(argb))
                },
                srgbToXyz);
    }

    /**
     * Converts a L* value to a Y value.
     *
     * @param lstar L* in L*a*b*
     * @return Y in XYZ
     */
  public static double yFromLstar(double lstar) {
    // L* 50 gives 66/116 ≈ 0.569, which cubes to about 0.184, so Y ≈ 18.4.
    return 100.0 * labInvf((lstar + 16.0) / 116.0);
  }

  /**
   * Converts a Y value to an L* value.
   *
   * @param y Y in XYZ
   * @return L* in L*a*b*
   */
  public static double lstarFromY(double y) {
    return labF(y / 100.0) * 116.0 - 16.0;
  }

  /**
   * Computes the L* value of an ARGB color.
   *
   * @param argb the ARGB representation of a color in sRGB space
   * @return L* in L*a*b*
   */
  public static double lstarFromArgb(int argb) {
    return labF(xyzFromArgb(argb)[1] / 100.0) * 116.0 - 16.0;
  }

    public static int argbFromRgb(int red, int green, int blue) {
        // Alpha is always 255, and & 255 keeps only the low byte, so 256 becomes 0.
        return (255 << 24) | ((red & 255) << 16) | ((green & 255) << 8) | (blue & 255);
    }

    public static int redFromArgb(int argb) {
        return (argb >> 16) & 255;
    }

    public static int greenFromArgb(int argb) {
        return (argb >> 8) & 255;
    }

    public static int blueFromArgb(int argb) {
        return argb & 255;
    }

    /**
     * Converts a linear light value to an sRGB channel value.
     *
     * @param linear the linear light value to be converted. in [0.0, 100.0]
     * @return the sRGB value in domain [0, 255]
     */
    public static int delinearizeChannel(double linear) {
      double normalized = linear / 100.0;
      double delinearized = 0.0;
      // This is the piecewise sRGB curve; linear 100 gives 1.0, which maps to 255 after rounding
      // and clamping.
      if (normalized <= 0.0031308) {
        delinearized = normalized * 12.92;
      } else {
        delinearized = 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
      }
      return MathUtils.clampInt(0, 255, (int) Math.round(delinearized * 255.0));
    }

    /**
     * Converts an sRGB channel value to a linear light value.
     *
     * @param channel the red, green or blue sRGB component in [0, 255]
     * @return the linear light value in [0.0, 100.0]
     */
    public static double linearizeChannel(int channel) {
      double normalized = (double) channel / 255.0;
      // 0.040449936 is about 0.0031308 × 12.92, so this curve inverts delinearizeChannel; channel
      // 255 gives 100.0.
      if (normalized <= 0.040449936) {
        return normalized / 12.92 * 100.0;
      } else {
        return Math.pow((normalized + 0.055) / 1.055, 2.4) * 100.0;
      }
    }

    public static double labF(double t) {
      // e ≈ 0.008856 and kappa ≈ 903.3; the two branches meet at t = e.
      double e = 216.0 / 24389.0;
      double kappa = 24389.0 / 27.0;
      if (t > e) {
        return Math.pow(t, 1.0 / 3.0);
      } else {
        return (kappa * t + 16) / 116;
      }
    }

    public static double[] whitePoint() {
        return whitePointD65;
    }

    public static double labInvf(double ft) {
      double e = 216.0 / 24389.0;
      double kappa = 24389.0 / 27.0;
      double ft3 = ft * ft * ft;
      // Comparing ft cubed with e mirrors the branch point in labF.
      if (ft3 > e) {
        return ft3;
      } else {
        return (116 * ft - 16) / kappa;
      }
    }
}
