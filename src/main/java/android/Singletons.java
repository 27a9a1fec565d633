package android;

public final class Singletons {
    /**
     * Shared instance; the class declares no fields or methods beyond it.
     */
    public static final Singletons INSTANCE = new Singletons();
}
