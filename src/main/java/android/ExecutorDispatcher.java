package android;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine dispatcher over a plain Executor. Equality and hash follow executor identity, so two
 * dispatchers over the same executor compare equal.
 */
public final class ExecutorDispatcher extends CoroutineDispatcherBase implements DelayedDispatcher {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        ExecutorCompat.enableRemoveOnCancel(getExecutor());
    }

    @Override
    public Executor getExecutor() {
        return this.executor;
    }

    /**
     * Returns null instead of throwing when the service rejects the task, after reporting the
     * rejection to the context.
     */
    public final ScheduledFuture scheduleOnService(ScheduledExecutorService scheduledExecutorService, Runnable runnable, CoroutineContext context, long j) {
        try {
            return scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            reportRejection(context, e);
            return null;
        }
    }

    public final void reportRejection(CoroutineContext context, RejectedExecutionException rejectedExecutionException) {
        ResumeHelper.dispatchRejection(context, ExceptionFactory.create("The task was rejected", rejectedExecutionException));
    }

    @Override
    public void close() {
        Executor executor = getExecutor();
        // Only an ExecutorService can be shut down; any other executor is left running.
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        try {
            Executor executor = getExecutor();
            DispatchHooks.onDispatch();
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // A rejected task is not dropped. The failure is reported to the context and the
            // runnable is re-dispatched on the default dispatcher.
            DispatchHooks.onDispatch();
            reportRejection(context, e);
            Dispatchers.getDefaultDispatcher().dispatch(context, runnable);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).getExecutor() == getExecutor();
    }

    @Override
    public Disposable2 invokeOnTimeout(long j, Runnable runnable, CoroutineContext context) {
        ScheduledExecutorService scheduledExecutorService;
        Executor executor = getExecutor();
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        // Falls back to the default delay when the executor cannot schedule or rejects the task.
        ScheduledFuture scheduleOnService = scheduledExecutorService != null ? scheduleOnService(scheduledExecutorService, runnable, context, j) : null;
        return scheduleOnService != null ? new FutureDisposableHandle(scheduleOnService) : DispatcherHolder.defaultDelay.invokeOnTimeout(j, runnable, context);
    }

    @Override
    public int hashCode() {
        // The identity hash matches equals, which compares executors with ==.
        return System.identityHashCode(getExecutor());
    }

    @Override
    public void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        ScheduledExecutorService scheduledExecutorService;
        Executor executor = getExecutor();
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        ScheduledFuture scheduleOnService = scheduledExecutorService != null ? scheduleOnService(scheduledExecutorService, new RunnableDispatchTask(this, cancellableContinuation), cancellableContinuation.getContext(), j) : null;
        if (scheduleOnService != null) {
            // Ties the scheduled future to the continuation through a ContinuationDisposable.
            CancellableContinuations.attachHandle(cancellableContinuation, new ContinuationDisposable(scheduleOnService));
        } else {
            // Same fallback as invokeOnTimeout when scheduling is unavailable or rejected.
            DispatcherHolder.defaultDelay.scheduleResumeAfterDelay(j, cancellableContinuation);
        }
    }

    @Override
    public String toString() {
        return getExecutor().toString();
    }
}
