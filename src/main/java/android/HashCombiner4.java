/*
 * Returns flag's Boolean hash times 31 plus obj's hash, where a null obj counts as 0.
 */
package android;

import java.util.Objects;

public abstract class HashCombiner4 {
    public static int combineHash(boolean flag, Object obj) {
        return (Boolean.hashCode(flag) * 31) + Objects.hashCode(obj);
    }
}
