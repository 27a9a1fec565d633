/*
 * Runs a suspending block inside a ChildCancellationFilter scope built from the caller's
 * continuation and its context. It returns either the block's result or the suspended marker.
 */
package android;

import kotlin.jvm.functions.Function2;

public abstract class CoroutineRunner3 {
    public static final Object runSuspending(Function2 function1, t81 continuation) {
        t81 current = continuation;
        ChildCancellationFilter coroutineScope;
        Object suspendCoroutineUninterceptedOrReturn;
        coroutineScope = new ChildCancellationFilter(current.getContext(), current);
        suspendCoroutineUninterceptedOrReturn = BlockStarter.startOrReturn(coroutineScope, coroutineScope, function1);
        // Only when the block suspends is the original continuation passed to
        // NullChecks.verifyNonNull before the marker is returned.
        if (suspendCoroutineUninterceptedOrReturn == SuspendMarker.coroutineSuspended()) {
            NullChecks.verifyNonNull(continuation);
        }
        return suspendCoroutineUninterceptedOrReturn;
    }
}
