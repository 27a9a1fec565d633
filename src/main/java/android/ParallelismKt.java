/*
 * Provides coroutine dispatcher helpers. withName wraps a dispatcher in a NamedDispatcher only
 * when a name is given, and checkParallelism rejects any level below 1.
 */
package android;

import kotlinx.coroutines.internal.NamedDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ParallelismKt {
    public static final CoroutineDispatcher withName(CoroutineDispatcher dispatcher, String name) {
        return name != null ? new NamedDispatcher(dispatcher, name) : dispatcher;
    }

    public static final void checkParallelism(int parallelism) {
        if (parallelism >= 1) {
            return;
        }
        ArgumentChecks.throwIllegalArgument("Expected positive parallelism level, but got " + parallelism);
    }
}
