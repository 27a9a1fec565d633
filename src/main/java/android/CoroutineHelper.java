/*
 * Implements a yield step for a Kotlin suspend function. It verifies the continuation's context,
 * then looks at how the intercepted continuation dispatches. Depending on that, it either returns
 * Unit at once or schedules a resume with Unit and returns the suspended marker.
 */
package android;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class CoroutineHelper {
    // 让出执行：需要调度时重新派发 Unit 并返回挂起标记，否则直接返回 Unit
    public static final Object yieldCoroutine(Continuation continuation) {
        kotlin.coroutines.CoroutineContext context = continuation.getContext();
        ResumeHelper.verifyContext(context);
        Continuation intercepted = IntrinsicsKt.intercepted(continuation);
        Object obj;
        DispatchedResume dispatchedResume = intercepted instanceof DispatchedResume ? (DispatchedResume) intercepted : null;
        Unit unit = Unit.INSTANCE;
        // A continuation that is not a DispatchedResume has no dispatcher to yield to, so the call
        // completes without suspending.
        if (dispatchedResume == null) {
            obj = Unit.INSTANCE;
        } else if (DispatchChecker.isDispatchRequired(dispatchedResume.dispatcher, context)) {
            Unit dispatchedUnit = Unit.INSTANCE;
            dispatchedResume.dispatchResume(context, dispatchedUnit);
            obj = CoroutineUtils.coroutineSuspended();
        } else {
            // A DispatchProbe is added to the context for this one dispatch. If it records a
            // dispatch, shouldResumeInline chooses between suspending and returning Unit; if it
            // records none, the call suspends.
            DispatchProbe dispatchProbe = new DispatchProbe();
            Unit probedUnit = Unit.INSTANCE;
            dispatchedResume.dispatchResume(context.plus(dispatchProbe), probedUnit);
            if (dispatchProbe.dispatched) {
                obj = DispatchChecker.shouldResumeInline(dispatchedResume) ? CoroutineUtils.coroutineSuspended() : probedUnit;
            } else {
                obj = CoroutineUtils.coroutineSuspended();
            }
        }
        // The continuation's non-null check runs only on the suspending path; probedUnit is also
        // Unit.INSTANCE, so every non-suspended path returns the same Unit.
        if (obj == CoroutineUtils.coroutineSuspended()) {
            NullChecks.verifyNonNull(continuation);
        }
        if (obj == CoroutineUtils.coroutineSuspended()) {
            return obj;
        }
        return unit;
    }
}
