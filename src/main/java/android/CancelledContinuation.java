/*
 * Represents a cancelled exceptional completion whose resume can be claimed once. tryResume flips
 * a per-instance flag from 0 to 1 through a shared atomic field updater, so only the first caller
 * gets true. When no cause is given, the constructor supplies a CancellationException naming the
 * continuation.
 */
package android;

import kotlinx.coroutines.CompletedExceptionally;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends CompletedExceptionally {
    /**
     * The updater finds its field by this string name, so the field must keep that exact name and
     * stay a volatile int, or class initialisation fails.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater =
        AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");
    private volatile int _resumed$volatile;
    public static final AtomicIntegerFieldUpdater getResumedUpdater() {
        return CancelledContinuation.resumedUpdater;
    }
    public final boolean tryResume() {
        return getResumedUpdater().compareAndSet(this, 0, 1);
    }
    public CancelledContinuation(Continuation continuation, Throwable cause, boolean handled) {
        super(cause != null ? cause
            : new CancellationException("Continuation " + continuation + " was cancelled normally"),
            handled);
    }
}
