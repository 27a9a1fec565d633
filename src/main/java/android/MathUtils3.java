/*
 * Static float and int helpers for distances, interpolation and modular arithmetic.
 */
package android;

public final class MathUtils3 {
    public static float distance(float f, float f2, float f3, float f4) {
        float f5 = f3 - f;
        float f6 = f4 - f2;
        return (float) Math.hypot(f5, f6);
    }

    /**
     * Largest distance from point (f, f2) to the four corners of the rectangle with x f3 or f5 and
     * y f4 or f6.
     */
    public static float maxCornerDistance(float f, float f2, float f3, float f4, float f5, float f6) {
        return max4(distance(f, f2, f3, f4), distance(f, f2, f5, f4), distance(f, f2, f5, f6), distance(f, f2, f3, f6));
    }

    public static boolean fitsWithin(float f, float f2, float f3) {
        return f + f3 >= f2;
    }

    /**
     * Linear interpolation from f to f2 by fraction f3; e.g. lerp(2, 10, 0.25) = 1.5 + 2.5 = 4.
     */
    public static float lerp(float f, float f2, float f3) {
        return (f3 * f2) + ((1.0f - f3) * f);
    }

    /**
     * Floor modulus with the sign of i2: floorMod(-7, 3) gives quotient -2, signs differ and -6 !=
     * -7, so quotient -3 and result -7 + 9 = 2.
     */
    public static int floorMod(int i, int i2) {
        int i3 = i / i2;
        if ((i ^ i2) < 0 && i3 * i2 != i) {
            i3--;
        }
        return i - (i3 * i2);
    }

    public static float max4(float f, float f2, float f3, float f4) {
        // Ties fall through to later arguments, which still hold the same maximum value.
        if (f > f2 && f > f3 && f > f4) {
            return f;
        }
        if (f2 > f3 && f2 > f4) {
            return f2;
        }
        return f3 > f4 ? f3 : f4;
    }

    public static boolean allEqual(float[] fArr) {
        if (fArr.length <= 1) {
            return true;
        }
        float f = fArr[0];
        for (int i = 1; i < fArr.length; i++) {
            if (fArr[i] != f) {
                return false;
            }
        }
        return true;
    }
}
