package android;

import java.util.Objects;

public abstract class Hashes {
    public static int hashLongs(long e1, long e2, Object e3) {
        // The multiplier 31 makes the order matter, so swapping e1 and e2 usually changes the
        // hash; a null e3 adds 0.
        return (Long.hashCode(e1) * 31 + Long.hashCode(e2)) * 31 + Objects.hashCode(e3);
    }
}
