package android;

public final class NonInstantiable {
    /**
     * Always throws UnsupportedOperationException and never returns normally.
     */
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    // The guard switches call this under the names below.
    public static void fail() { throwUnsupported(); }
    public static void handle() { throwUnsupported(); }
    public static void onCheckFailed() { throwUnsupported(); }
    public static void onInvalidState() { throwUnsupported(); }
    public static void raise() { throwUnsupported(); }
    public static void run() { throwUnsupported(); }
    public static void trap() { throwUnsupported(); }
    public static void trigger() { throwUnsupported(); }
}
