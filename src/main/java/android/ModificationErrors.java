package android;

import java.util.ConcurrentModificationException;

public final class ModificationErrors {
    public static void throwConcurrentModification() {
        // Always throws, so callers should treat the call as never returning.
        throw new ConcurrentModificationException();
    }
}
