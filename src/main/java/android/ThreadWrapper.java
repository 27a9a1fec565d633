package android;

import kotlinx.coroutines.EventLoopImplBase;

/**
 * Holds one fixed thread; getThread returns that same thread on every call.
 */
public final class ThreadWrapper extends EventLoopImplBase {
    public final Thread thread;

    public ThreadWrapper(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread getThread() {
        return this.thread;
    }
}
