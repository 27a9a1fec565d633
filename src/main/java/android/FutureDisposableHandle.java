/*
 * Lets a Future be disposed through Disposable2. The toString output names the wrapped future for
 * debugging.
 */
package android;

import java.util.concurrent.Future;

public final class FutureDisposableHandle implements Disposable2 {
    public final Future<?> future;

    public FutureDisposableHandle(Future<?> future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        // Passing false cancels a task that has not started yet, but does not interrupt one that
        // is already running.
        this.future.cancel(false);
    }

    public String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
