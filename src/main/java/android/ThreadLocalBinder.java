package android;

public abstract class ThreadLocalBinder {
    /**
     * The binding takes the value first and the thread-local second.
     */
    public static final ThreadLocalBinding bind(ThreadLocal threadLocal, Object value) {
        return new ThreadLocalBindingImpl(value, threadLocal);
    }
}
