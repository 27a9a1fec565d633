/*
 * Combines a long and seven objects into one int hash by multiplying by 31 and adding each part.
 */
package android;

import java.util.Objects;

public abstract class HashUtils {
    public static int combineHashes(long l, Object obj, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // Objects.hashCode maps null to 0, and int arithmetic wraps on overflow. With l = 1 and
        // all objects null, the result is 31^7 mod 2^32 = 1742810335.
        return ((((((Long.hashCode(l) * 31 + Objects.hashCode(obj)) * 31 + Objects.hashCode(obj1)) * 31
                + Objects.hashCode(obj2)) * 31 + Objects.hashCode(obj3)) * 31 + Objects.hashCode(obj4)) * 31
                + Objects.hashCode(obj5)) * 31 + Objects.hashCode(obj6);
    }
}
