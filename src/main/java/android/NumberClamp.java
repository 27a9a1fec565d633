/*
 * Clamps a long into [i, i2] as an int; for example, 500 with 0..255 gives 255.
 */
package android;

public abstract class NumberClamp {
    public static int clampToInt(long j, int i, int i2) {
        if (i <= i2) {
            return (int) Math.min(i2, Math.max(j, i));
        }
        RangeChecks.checkRange(i, i2);
        return 0;
    }
}
