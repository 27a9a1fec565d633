/*
 * Combines four ints and a null-tolerant object hash by repeated multiply-by-31 accumulation.
 */
package android;

import java.util.Objects;

public abstract class HashCombiner3 {
    public static int combineHash(int first, int second, int third, int fourth, Object fifth) {
        return (((((first * 31 + second) * 31 + third) * 31 + fourth) * 31) + Objects.hashCode(fifth));
    }
}
