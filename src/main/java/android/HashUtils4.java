/*
 * Combines a long and an object into one hash as 31 * Long.hashCode(j) + Objects.hashCode(obj);
 * for example, j = 1 and a null obj give 31.
 */
package android;

import java.util.Objects;

public abstract class HashUtils4 {
    public static int hash(long j, Object obj) {
        return (Long.hashCode(j) * 31) + Objects.hashCode(obj);
    }
}
