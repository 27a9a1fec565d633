package android;

public final class NonInstantiable {
    /**
     * Always throws UnsupportedOperationException and never returns normally.
     */
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }
}
