/*
 * Bridges a Java caller to the awaitFrame suspend function, so the caller sees either the
 * coroutine-suspended marker or Unit.
 */
package android;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.android.HandlerDispatcherKt;

public abstract class CoroutineBridge {

    // 挂起时返回挂起标记，否则返回 Unit
    public static final Object awaitOrUnit(Continuation consumer) {
        Object result = HandlerDispatcherKt.awaitFrame(consumer);
        return result == CoroutineUtils.coroutineSuspended() ? result : Unit.INSTANCE;
    }

}
