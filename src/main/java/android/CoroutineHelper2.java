/*
 * Creates completable scopes backed by SilentExceptionHandler and runs a suspend block
 * undispatched in the caller's coroutine context.
 */
package android;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

public abstract class CoroutineHelper2 {
    // Bit 0 of the mask means the parent argument was omitted.
    public static CompletableTask createScope(Job parent, int mask, Object obj) {
        if ((mask & 1) != 0) {
            parent = null;
        }
        return createScope(parent);
    }

    public static final Object runUninterceptedOrReturn(Function2 suspendBlock, Continuation resumeCallback) {
        // The holder carries the callback's context and the callback itself, and serves as both
        // receiver and completion for the started block.
        ContinuationHolder continuationHolder = new ContinuationHolder(resumeCallback.getContext(), resumeCallback);
        Object result = CoroutineStarter.startUndispatchedOrReturn(continuationHolder, continuationHolder, suspendBlock);
        // When the block suspends, the callback is checked for null before the suspended marker is
        // returned; otherwise the immediate result goes straight back.
        if (result == CoroutineUtils.coroutineSuspended()) {
            NullChecks.verifyNonNull(resumeCallback);
        }
        return result;
    }

    /**
     * parent may be null, as the masked overload passes when bit 0 is set.
     */
    public static final CompletableTask createScope(Job parent) {
        return new SilentExceptionHandler(parent);
    }
}
