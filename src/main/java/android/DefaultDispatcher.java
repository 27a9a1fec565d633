package android;

/**
 * Shared instance whose close() always throws. limitedParallelism at or above CORE_POOL_SIZE
 * returns ParallelismKt.withName(this, name) rather than a limited view.
 */
public final class DefaultDispatcher extends SchedulerDispatcher { public static final DefaultDispatcher INSTANCE = new DefaultDispatcher(); public DefaultDispatcher() { super(TaskConstants.CORE_POOL_SIZE, TaskConstants.MAX_POOL_SIZE, TaskConstants.IDLE_WORKER_KEEP_ALIVE_NS, TaskConstants.DEFAULT_SCHEDULER_NAME); } @Override public void close() { throw new UnsupportedOperationException("Dispatchers.Default cannot be closed"); } @Override public DispatcherBase limitedParallelism(int parallelism, String name) { ParallelismKt.checkParallelism(parallelism); if (parallelism >= TaskConstants.CORE_POOL_SIZE) return ParallelismKt.withName(this, name); return super.limitedParallelism(parallelism, name); } @Override public String toString() { return "Dispatchers.Default"; } }
