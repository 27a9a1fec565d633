/*
 * A coroutine Job that callers can also complete normally or with an exception.
 */
package android;

import kotlinx.coroutines.Job;

public interface CompletableTask extends Job {

    boolean complete();

    boolean completeExceptionally(Throwable exception);

}
