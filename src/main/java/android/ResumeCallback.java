package android;

import kotlin.coroutines.CoroutineContext;

/**
 * Exposes a coroutine context and a resumeWith method that takes any result object.
 */
public interface ResumeCallback {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
