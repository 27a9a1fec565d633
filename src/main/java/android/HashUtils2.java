/*
 * Combines a flag and three objects into one hash using multiplier 31; a null object contributes
 * 0.
 */
package android;

import java.util.Objects;

public abstract class HashUtils2 {
    public static int combineHash(boolean z, Object i, Object i2, Object i3) {
        return (31 * ((31 * ((31 * Boolean.hashCode(z)) + Objects.hashCode(i))) + Objects.hashCode(i2))) + Objects.hashCode(i3);
    }
}
