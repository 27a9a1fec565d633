package android;

public final class DefaultSentinel extends ConcurrentStateHolder {
    public DefaultSentinel() {
        // Passes false to the superclass and adds no state.
        super(false);
    }
}
