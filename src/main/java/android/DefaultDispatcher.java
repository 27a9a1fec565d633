/*
 * Supplies a singleton coroutine dispatcher backed by a scheduler sized from the core and maximum
 * pool constants. close always throws. limitedParallelism at or above the core pool size only
 * names this dispatcher, and smaller requests go to the superclass.
 */
package android;

import kotlinx.coroutines.scheduling.TasksKt;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends SchedulerDispatcher { public static final DefaultDispatcher INSTANCE = new DefaultDispatcher(); public DefaultDispatcher() { super(TasksKt.CORE_POOL_SIZE, TasksKt.MAX_POOL_SIZE, TasksKt.IDLE_WORKER_KEEP_ALIVE_NS, TasksKt.DEFAULT_SCHEDULER_NAME); } @Override public void close() { throw new UnsupportedOperationException("Dispatchers.Default cannot be closed"); } @Override public CoroutineDispatcher limitedParallelism(int parallelism, String name) { ParallelismKt.checkParallelism(parallelism); if (parallelism >= TasksKt.CORE_POOL_SIZE) return ParallelismKt.withName(this, name); return super.limitedParallelism(parallelism, name); } @Override public String toString() { return "Dispatchers.Default"; } }
