/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker value to Java callers.
 */
package android;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineUtils {
    public static Object coroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
