package android;

public final class Defaults2 {
    /**
     * A single shared instance. The class declares no state or behaviour.
     */
    public static final Defaults2 instance = new Defaults2();
}
