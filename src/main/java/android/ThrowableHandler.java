package android;

import com.google.common.base.Preconditions;

public abstract class ThrowableHandler {
    public static void handleThrowable(Throwable throwable) {
        Preconditions.checkNotNull(throwable);
        if (throwable instanceof InterruptedException) {
            // Restores the interrupt flag; the throwable itself is not rethrown.
            Thread.currentThread().interrupt();
        }
    }
}
