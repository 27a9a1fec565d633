package android;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

/**
 * Adds two Object-returning methods to Job, so callers must cast the results.
 */
public interface CoroutineSource extends Job {
    Object getSnapshot();
    Object collectInto(Continuation resumeCallback);
}
