/*
 * Derives the CAM16 viewing-condition parameters from a white point, an adapting luminance, a
 * background L*, a surround level and an illuminant-discounting flag. create first turns the white
 * point into cone responses, then works out the degree of adaptation, the luminance adaptation
 * factor fl and the background terms n, z and nbb. It ends with the achromatic response of white,
 * aW. forLuminance and DEFAULT fill in the standard white point and surround 2.0, and the
 * constructor only stores the computed values.
 */
package android;

import com.google.android.material.color.utilities.MathUtils;

/**
 * Viewing conditions for a CAM16 color appearance model.
 */
public final class ColorAppearanceModel {

  /**
   * Built at class initialisation through forLuminance with a background L* of 50.
   */
  public static final ColorAppearanceModel DEFAULT = forLuminance(50.0);

  public final double flRoot;
  public final double nbb;
  public final double ncb;
  public final double c;
  public final double nc;
  public final double fl;
  public final double achromaticResponse;
  public final double z;
  public final double t;
  public final double[] rgbWhitePoint;

  /**
   * Stores the values as given, with no checks, and the parameter order differs from the field
   * order.
   */
  public ColorAppearanceModel(
      final double t,
      final double achromaticResponse,
      final double nbb,
      final double ncb,
      final double c,
      final double nc,
      final double[] rgbWhitePoint,
      final double fl,
      final double flRoot,
      final double z) {
    this.t = t;
    this.nbb = nbb;
    this.ncb = ncb;
    this.c = c;
    this.nc = nc;
    this.rgbWhitePoint = rgbWhitePoint;
    this.fl = fl;
    this.flRoot = flRoot;
    this.z = z;
    this.achromaticResponse = achromaticResponse;
  }

  /**
   * Despite its name, ly is used as the background L*; the adapting luminance is yFromLstar(50.0)
   * scaled by 63.66197723675813/100, there is no illuminant discounting, and the surround is 2.0.
   */
  public static ColorAppearanceModel forLuminance(double ly) {
    return create(
        ColorUtils2.whitePoint(),
        (ColorUtils2.yFromLstar(50.0) * 63.66197723675813 / 100.0),
        ly,
        2.0,
        false);
  }

  public static ColorAppearanceModel create(double[] whitePoint, double adaptingLuminance, double backgroundLstar, double surround, boolean discountingIlluminant) {

    // Transform white point XYZ to 'cone'/'rgb' responses.
    final double lat = Math.max(0.1, backgroundLstar);

    final double[][] bm = Cam16Matrices.XYZ_TO_CAM16RGB;

    final double matrixX = bm[0][0];
    final double matrixDLessuminance = bm[0][1];
    final double matrixY = bm[0][2];
    // rW, gW and bW are each one row of the matrix times the white point vector, computed row by
    // row.
    final double rW = (whitePoint[0] * matrixX)
        + (whitePoint[1] * matrixDLessuminance)
        + (whitePoint[2] * matrixY);

    final double gW = (whitePoint[0] * bm[1][0])
        + (whitePoint[1] * bm[1][1])
        + (whitePoint[2] * bm[1][2]);

    final double bW = (whitePoint[0] * bm[2][0])
        + (whitePoint[1] * bm[2][1])
        + (whitePoint[2] * bm[2][2]);

    // The surround maps linearly onto f: 0 gives 0.8, 1 gives 0.9 and 2 gives 1.0.
    final double f = 0.8 + (surround / 10.0);
    // Piecewise interpolation: with surround 2, f is 1.0 and the lerp parameter is (1.0-0.9)*10 =
    // 1, so c is 0.69; with surround 0, c is 0.525.
    final double cFinal = (f >= 0.9)
        ? MathUtils.lerp(0.59, 0.69, ((f - 0.9) * 10.0))
        : MathUtils.lerp(0.525, 0.59, ((f - 0.8) * 10.0));

    // The degree of adaptation d is 1 when discounting is on; otherwise it rises with the adapting
    // luminance toward f.
    double d =
        discountingIlluminant
            ? 1.0
            : f
            * (1.0 - ((1.0 / 3.6) * Math.exp(((-adaptingLuminance - 42.0) / 92.0))));

    // Clamping keeps d in [0, 1], so each white-point factor below is a blend between 1 and 100/W.
    d = MathUtils.clampDouble(0.0, 1.0, d);

    final double nc = f;
    // With d = 1 each factor is 100/W, which scales the white response to 100; with d = 0 each
    // factor is 1, meaning no adaptation.
    final double[] rgbWhitePoint =
        new double[]{
            ((100.0 / rW) * d) + 1.0 - d,
            ((100.0 / gW) * d) + 1.0 - d,
            ((100.0 / bW) * d) + 1.0 - d
        };

    // Luminance-level adaptation factor.
    final double k = 1.0 / ((5.0 * adaptingLuminance) + 1.0);
    final double k4 = k * k * k * k;
    final double k4F = 1.0 - k4;
    // fl blends a term that is linear at low luminance with a cube-root term; at an adapting
    // luminance of 0, k is 1, so k4F is 0 and fl is 0.
    final double fl =
        (k4 * adaptingLuminance) + (0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance));

    // n compares the background luminance with the white point's Y, and z, nbb and ncb are all
    // derived from it.
    final double n = ColorUtils2.yFromLstar(lat) / whitePoint[1];
    final double z = 1.48 + Math.sqrt(n);
    final double nbbFinal = 0.725 / Math.pow(n, 0.2);
    final double ncbFinal = nbbFinal;

    // Post-adaptation compression: each adapted white response is raised to the 0.42 power, then
    // passed through 400x/(x+27.13), which stays below 400.
    final double[] rgbNPrime =
        new double[]{
            Math.pow(((fl * rgbWhitePoint[0] * rW) / 100.0), 0.42),
            Math.pow(((fl * rgbWhitePoint[1] * gW) / 100.0), 0.42),
            Math.pow(((fl * rgbWhitePoint[2] * bW) / 100.0), 0.42)
        };
    final double[] rgbAPrime =
        new double[]{
            (400.0 * rgbNPrime[0]) / (rgbNPrime[0] + 27.13),
            (400.0 * rgbNPrime[1]) / (rgbNPrime[1] + 27.13),
            (400.0 * rgbNPrime[2]) / (rgbNPrime[2] + 27.13)
        };
    // The achromatic response of white weights red by 2, green by 1 and blue by 0.05, then scales
    // the sum by nbb.
    final double aW =
        (2.0 * rgbAPrime[0] + rgbAPrime[1] + 0.05 * rgbAPrime[2]) * nbbFinal;

    // The arguments follow the constructor's order, so n is stored as t and fl to the 0.25 power
    // is precomputed as flRoot.
    return new ColorAppearanceModel(
        n,
        aW,
        nbbFinal,
        ncbFinal,
        cFinal,
        nc,
        rgbWhitePoint,
        fl,
        Math.pow(fl, 0.25),
        z);
  }

  public double getZ() {
    return this.z;
  }

  public double getAchromaticResponse() {
    return this.achromaticResponse;
  }

  public double getC() {
    return this.c;
  }

  /**
   * Returns the internal array itself, so a caller writing to it changes this instance.
   */
  public double[] getRgbWhitePoint() {
    return this.rgbWhitePoint;
  }

  public double getFlRoot() {
    return this.flRoot;
  }

  public double getT() {
    return this.t;
  }

  public double getFl() {
    return this.fl;
  }

  public double getNbb() {
    return this.nbb;
  }

  public double getNc() {
    return this.nc;
  }

  public double getNcb() {
    return this.ncb;
  }
}
