package android;

public final class NoInstances {
    public static void cannotInstantiate() {
        // Always throws AssertionError, so call it only where execution must never arrive.
        throw new AssertionError();
    }
}
