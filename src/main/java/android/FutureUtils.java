/*
 * Offers one static helper for callers that need a Future's outcome even if their thread is
 * interrupted while they wait.
 */
package android;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class FutureUtils {
    // Waits for the result, retrying on interruption and restoring the interrupt flag afterwards.
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean wasInterrupted = false;
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                // Catching InterruptedException clears the thread's interrupt flag, so it is
                // remembered here and the wait restarts.
                wasInterrupted = true;
                continue;
            } catch (Throwable t) {
                // Execution failures, cancellation and runtime errors pass through unchanged, but
                // only after the remembered interrupt has been set again.
                if (wasInterrupted) {
                    Thread.currentThread().interrupt();
                }
                throw t;
            }
            // Setting the flag only once the wait is over keeps the next get() from failing
            // straight away on the same interrupt and looping forever.
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }
}
