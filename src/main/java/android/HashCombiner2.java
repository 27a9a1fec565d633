package android;

import java.util.Objects;

/**
 * Utility to combine two hash sources (ints) in a way that is deterministic and stable.
 */
public abstract class HashCombiner2 {
    /**
     * Combine two hash-ish values into a single int.
     * 使用经典的 31 乘加公式:
     *   result = ((31 * a + b) * 31 + Objects.hashCode(aObj)) * 31 + Objects.hashCode(bObj)
     *
     * @param aHash source A hash
     * @param bHash source B hash
     * @return combined hash int
     */
    public static int combineHashes(int aHash, int bHash, Object aObj, Object bObj) {
        // Overflow wraps silently. Example: a=1, b=2, both objects null gives ((31+2)*31+0)*31+0 =
        // 31713.
        int result = 31 * aHash + bHash;
        result = result * 31 + Objects.hashCode(aObj);
        result = result * 31 + Objects.hashCode(bObj);
        return result;
    }
}
