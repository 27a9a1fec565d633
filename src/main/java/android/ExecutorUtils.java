package android;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Closes an executor as ExecutorService.close() does: no new tasks, then waits until the running
 * ones end. An interrupt while waiting stops them at once and is kept on the thread.
 */
public abstract class ExecutorUtils {
    public static void shutdownExecutor(ExecutorService executor) {
        if (executor.isTerminated()) return;
        executor.shutdown();
        boolean interrupted = false;
        while (!executor.isTerminated()) {
            try {
                executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) Thread.currentThread().interrupt();
    }

    public static void closeExecutor(ExecutorService executor) {
        shutdownExecutor(executor);
    }
}
