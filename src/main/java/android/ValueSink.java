package android;

public interface ValueSink<S> {
    /**
     * The type parameter S is unused here; accept takes any Object.
     */
    void accept(Object obj);
}
