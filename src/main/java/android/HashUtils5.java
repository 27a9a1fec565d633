/*
 * Combines five values, any of which may be null (counted as 0), into one hash with the
 * multiply-by-31 chain, v1 weighted most.
 */
package android;

import java.util.Objects;

public abstract class HashUtils5 {
    public static int hashAll(Object v1, Object v2, Object v3, Object v4, Object v5) {
        return (((Objects.hashCode(v1) * 31 + Objects.hashCode(v2)) * 31 + Objects.hashCode(v3)) * 31
                + Objects.hashCode(v4)) * 31 + Objects.hashCode(v5);
    }
}
