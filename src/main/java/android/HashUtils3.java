/*
 * Folds two booleans, an int and an object into one hash using the usual multiply-by-31 chain.
 */
package android;

import java.util.Objects;

public abstract class HashUtils3 {
    public static int combineHash(boolean z, boolean z2, int i, Object obj) {
        return ((Boolean.hashCode(z) * 31 + Boolean.hashCode(z2)) * 31 + i) * 31 + Objects.hashCode(obj);
    }
}
