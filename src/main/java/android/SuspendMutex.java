/*
 * Keeps one slot's state in an atomic reference that moves between null, the th6.du() value, the
 * th6.fw() value and a parked continuation, so one thread can wake a caller suspended on another.
 * acquire takes a null slot and stores th6.du(). lock parks the caller by swapping th6.du() for
 * its continuation and resumes at once if the slot held anything else. resumeWaiter either resumes
 * that continuation or records th6.fw(). tryClaim resets the slot to th6.du() and reports whether
 * th6.fw() was pending, and release returns the slot to null.
 */
package android;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class SuspendMutex extends bb {
    public final AtomicReference state = new AtomicReference<>(null);

    @Override
    public t81[] du(Object o) {
        return release((StateFlowImpl) o);
    }

    public final Object lock(t81 t) {
        Object result;
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(t), 1);
        cont.initCancellability();
        // If the slot no longer holds th6.du(), for example because resumeWaiter already stored
        // th6.fw(), the continuation is resumed at once and the caller never suspends.
        if (!state.compareAndSet(th6.du(), cont)) {
            Result.Companion companion = Result.Companion;
            cont.resumeWith(Result.constructor_impl(Unit.INSTANCE));
        }
        Object outcome = cont.getResult();
        // When getResult returns the oa3.ir() value, eg1.fw gets the caller's continuation and
        // that value is returned; any other outcome yields Unit.
        if (outcome == oa3.ir()) {
            eg1.fw(t);
        }
        if (outcome == oa3.ir()) {
            result = outcome;
        } else {
            result = Unit.INSTANCE;
        }
        return result;
    }

    public t81[] release(StateFlowImpl impl) {
        b51.du(state, null);
        return hr.qx;
    }

    public boolean acquire(StateFlowImpl impl) {
        // Only a null slot can be taken, so a second acquire on the same slot returns false.
        if (b51.qx(state) != null) {
            return false;
        }
        b51.du(state, th6.du());
        return true;
    }

    public final void resumeWaiter() {
        while (true) {
            Object original = b51.qx(state);
            if (original == null || original == th6.fw()) {
                return;
            }
            if (original != th6.du()) {
                // A suspended waiter is stored: hand it back and resume it
                if (state.compareAndSet(original, th6.du())) {
                    t81 waiter = (CancellableContinuationImpl) original;
                    Result.Companion companion = Result.Companion;
                    waiter.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                    return;
                }
                // A failed compare-and-set means another thread changed the slot, so the loop
                // reads it again.
                continue;
            }
            // With no continuation parked, storing th6.fw() lets the next lock or tryClaim see the
            // pending wake-up.
            if (state.compareAndSet(original, th6.fw())) {
                return;
            }
        }
    }

    @Override
    public boolean qx(Object o) {
        return acquire((StateFlowImpl) o);
    }

    public final boolean tryClaim() {
        Object previous = state.getAndSet(th6.du());
        // A null previous value means the slot was never acquired, and requireNonNull then throws
        // NullPointerException.
        Objects.requireNonNull(previous);
        return previous == th6.fw();
    }
}
