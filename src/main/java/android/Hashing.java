/*
 * Folds a seed and two objects together with multiplier 31; a null object contributes 0.
 */
package android;

import java.util.Objects;

public abstract class Hashing {
    public static int hash(int seed, Object first, Object second) {
        return (seed * 31 + Objects.hashCode(first)) * 31 + Objects.hashCode(second);
    }
}
