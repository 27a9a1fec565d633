/*
 * Integer helpers for progressions, in int and long forms with the same rules. mod always returns
 * a value in [0, modulus) for a positive modulus. getProgressionLastElement finds the last value
 * reached by stepping from start toward end without passing it. A zero step is rejected.
 */
package android;

public abstract class ProgressionsKt {
    /**
     * Reducing both operands first keeps the difference within (-modulus, modulus), so a - b
     * cannot overflow.
     */
    public static final int differenceModulo(int a, int b, int modulus) {
        int aMod = mod(a, modulus);
        int bMod = mod(b, modulus);
        return mod(aMod - bMod, modulus);
    }

    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // For start 0, end 10 and step 3: mod(10,3)=1 and mod(0,3)=0, so the result is
                // 10-1=9.
                return end - differenceModulo(end, start, step);
            }
            return end;
        }
        if (step < 0) {
            // For start 10, end 0 and step -3: differenceModulo(10,0,3)=1, so the result is 1.
            return start > end ? end + differenceModulo(start, end, -step) : end;
        }
        ArgumentChecks.throwIllegalArgument("Step is zero.");
        return 0;
    }

    public static final int mod(int value, int modulus) {
        int remainder = value % modulus;
        // Java's % keeps the dividend's sign, so -7 % 3 is -1, and adding 3 gives 2.
        return remainder >= 0 ? remainder : remainder + modulus;
    }

    public static final long differenceModulo(long a, long b, long modulus) {
        long aMod = mod(a, modulus);
        long bMod = mod(b, modulus);
        return mod(aMod - bMod, modulus);
    }

    public static final long mod(long value, long modulus) {
        long remainder = value % modulus;
        return remainder >= 0 ? remainder : remainder + modulus;
    }

    public static final long getProgressionLastElement(long start, long end, long step) {
        if (step > 0) {
            return start < end ? end - differenceModulo(end, start, step) : end;
        }
        if (step >= 0) {
            ArgumentChecks.throwIllegalArgument("Step is zero.");
            return 0L;
        }
        if (start > end) {
            return end + differenceModulo(start, end, -step);
        }
        return end;
    }
}
