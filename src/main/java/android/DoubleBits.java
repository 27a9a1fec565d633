/*
 * Reads and reshapes the IEEE 754 bit fields of doubles, using Math.getExponent to tell finite,
 * normal and subnormal values apart.
 */
package android;

public abstract class DoubleBits {
    /**
     * Masks the low 52 mantissa bits (2^52-1). Subnormals, which report exponent -1023, are
     * shifted left once; normal values get the implicit bit 2^52 added, so 1.0 yields
     * 4503599627370496.
     */
    public static long getSignificand(double d) {
        Checks.checkArgument(isFinite(d), "not a normal value");
        int exponent = Math.getExponent(d);
        long doubleToRawLongBits = Double.doubleToRawLongBits(d) & 4503599627370495L;
        return exponent == -1023 ? doubleToRawLongBits << 1 : doubleToRawLongBits | 4503599627370496L;
    }

    public static boolean isFinite(double d) {
        // NaN and both infinities report exponent 1024, so only finite values pass.
        return Math.getExponent(d) <= 1023;
    }

    /**
     * Keeps the mantissa and takes the sign and exponent bits of 1.0, so 6.0 (1.5·2^2) becomes
     * 1.5.
     */
    public static double scaleNormalize(double d) {
        long doubleToRawLongBits = Double.doubleToRawLongBits(d);
        return Double.longBitsToDouble((doubleToRawLongBits & 4503599627370495L) | 4607182418800017408L);
    }

    public static boolean isNormal(double d) {
        return Math.getExponent(d) >= -1022;
    }

    /**
     * Rejects NaN and clamps negatives to 0.0.
     */
    public static double ensureNonNegative(double d) {
        Checks.require(!Double.isNaN(d));
        return Math.max(d, 0.0d);
    }
}
