/*
 * Returns a new ThreadWrapper around the calling thread, as an EventLoop, on each call.
 */
package android;

import kotlinx.coroutines.EventLoop;

/**
 * 为当前线程创建事件循环。
 */
public abstract class EventLoopFactory {
    public static final EventLoop currentThreadExecutor() {
        return new ThreadWrapper(Thread.currentThread());
    }
}
