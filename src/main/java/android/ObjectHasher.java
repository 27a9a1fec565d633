package android;

import java.util.Objects;

public abstract class ObjectHasher {
    /**
     * Folds the three ints and five object hashes with multiplier 31 in long arithmetic, then
     * truncates to int. Null objects hash as 0.
     */
    public static int hashAll(int x1, int x2, int x3, Object x4, Object x5, Object x6, Object x7, Object x8) {
        return (int) ((((((((x1 * 31L + x2) * 31L + x3) * 31L + Objects.hashCode(x4)) * 31L +
                Objects.hashCode(x5)) * 31L + Objects.hashCode(x6)) * 31L + Objects.hashCode(x7)) *
                31L + Objects.hashCode(x8)));
    }
}
