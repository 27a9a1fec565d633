/*
 * An ExecutorService that is also AutoCloseable, whose submit of a raw Callable returns a
 * ListenableTask.
 */
package android;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface TaskExecutor extends ExecutorService, AutoCloseable {

    ListenableTask submit(Callable callable);
}
