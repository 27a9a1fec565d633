/*
 * Folds a value into a running hash as hash * 31 + value, wrapping on int overflow.
 */
package android;

public abstract class HashCombiner {
    public static int combine(int hash, int value) {
        return (hash * 31) + value;
    }
}
