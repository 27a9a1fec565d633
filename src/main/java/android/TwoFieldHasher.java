package android;

import java.util.Objects;

public abstract class TwoFieldHasher {
    /**
     * Record-style hash of two fields: 31 times the first hash plus the second. Null hashes as 0.
     */
    public static int hash(Object first, Object second) {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }
}
