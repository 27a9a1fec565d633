/*
 * Runs a coroutine block lazily. The constructor builds an unintercepted continuation with this
 * object as both receiver and completion. Nothing runs until onStart, which hands that
 * continuation to CoroutineRunner.startCancellable.
 */
package android;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ContinuationRunner extends DetachedCoroutine {

    public final Continuation continuation;

    public ContinuationRunner(kotlin.coroutines.CoroutineContext parent, Function2 block) {
        super(parent, false);
        continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onStart() {
        CoroutineRunner.startCancellable(continuation, this);
    }
}
