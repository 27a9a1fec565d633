package android;

/**
 * 为当前线程创建事件循环。
 */
public abstract class EventLoopFactory {
    /**
     * Each call returns a new wrapper bound to the thread making the call.
     */
    public static final ThreadEventLoop currentThreadExecutor() {
        return new ThreadWrapper(Thread.currentThread());
    }
}
