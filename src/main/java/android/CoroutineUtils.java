package android;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

public abstract class CoroutineUtils extends IntrinsicsKt__IntrinsicsJvmKt {
    /**
     * Returns the marker a suspending function returns when it suspends.
     */
    public static Object coroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
