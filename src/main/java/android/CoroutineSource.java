package android;

import kotlinx.coroutines.qt;

/**
 * Adds two Object-returning methods to qt, so callers must cast the results.
 */
public interface CoroutineSource extends qt {
    Object getSnapshot();
    Object collectInto(ResumeCallback resumeCallback);
}
