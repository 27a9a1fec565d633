/*
 * Executor base whose task factories create Guava TrustedListenableFutureTask objects.
 * AbstractExecutorService.submit wraps work through newTaskFor, so the submit overrides hand back
 * the same tasks, cast to ListenableTask. close delegates shutdown handling to
 * ExecutorUtils.closeExecutor.
 */
package android;

import com.google.common.util.concurrent.TrustedListenableFutureTask;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public abstract class ListeningExecutorBase extends AbstractExecutorService implements Async7, AutoCloseable {
    @Override
    public void close() {
        ExecutorUtils.closeExecutor(this);
    }

    @Override
    public ListenableTask submit(Runnable runnable) {
        return (ListenableTask) super.submit(runnable);
    }

    @Override
    public ListenableTask submit(Runnable runnable, Object obj) {
        return (ListenableTask) super.submit(runnable, obj);
    }

    @Override
    public ListenableTask submit(Callable callable) {
        return (ListenableTask) super.submit(callable);
    }

    /**
     * The factories are final, so subclasses cannot change the task type that the submit casts
     * rely on.
     */
    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        return TrustedListenableFutureTask.create(runnable, obj);
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return TrustedListenableFutureTask.of(callable);
    }
}
