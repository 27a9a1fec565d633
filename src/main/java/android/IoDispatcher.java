/*
 * Provides one shared coroutine dispatcher, named Dispatchers.IO, that runs no work itself and
 * forwards every block to DefaultDispatcher.INSTANCE.enqueueTask. Plain and yielding dispatch
 * differ only in the third argument. A parallelism limit is validated first, and at or above
 * MAX_POOL_SIZE the dispatcher is only given the name rather than limited.
 */
package android;

import kotlinx.coroutines.scheduling.TasksKt;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.enqueueTask(block, true, false);
    }

    @Override
    public void dispatchYield(kotlin.coroutines.CoroutineContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.enqueueTask(block, true, true);
    }

    @Override
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        ParallelismKt.checkParallelism(parallelism);
        // At or above the pool size no extra limit is needed
        if (parallelism >= TasksKt.MAX_POOL_SIZE) {
            return ParallelismKt.withName(this, name);
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }
}
