package android;

import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.DispatchedTask;

public abstract class DispatchedTaskUtils {
    public static final boolean isReusable(int mode) {
        // Only mode 2 is reusable.
        return mode == 2;
    }

    public static final boolean isCancellableMode(int mode) {
        // Modes 1 and 2 count as cancellable; dispatch compares this across both sides.
        return mode == 1 || mode == 2;
    }

    public static final void runUnconfined(DispatchedTask dispatchedTask) {
        EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop();
        // If an unconfined loop is already running on this thread, the task is queued there
        // instead of nesting a resume, which keeps stack depth bounded.
        if (eventLoop.isUnconfinedLoopActive()) {
            eventLoop.dispatchUnconfined(dispatchedTask);
            return;
        }
        // Holding a use count marks the loop active, so unconfined tasks started during this
        // resume get queued.
        eventLoop.incrementUseCount(true);
        try {
            resumeInternal(dispatchedTask, dispatchedTask.getDelegate(), true);
            // Drains every task queued during the resume before the count is released.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable e) {
            // Failures from the resume or the drain go to the task's fatal handler, not the
            // caller.
            dispatchedTask.handleFatalException(e);
        } finally {
            // Runs in finally, so the use count is restored even after a failure.
            eventLoop.decrementUseCount(true);
        }
    }

    public static final void dispatch(DispatchedTask dispatchedTask, int mode) {
        Continuation delegate = dispatchedTask.getDelegate();
        // Mode 4 skips dispatching and resumes directly with the continuation's thread context.
        boolean isUnconfined = mode == 4;
        // Takes the dispatcher path only for a DispatchedContinuation whose cancellability matches
        // the task's. Anything else resumes on the calling thread.
        if (!isUnconfined && (delegate instanceof DispatchedContinuation) && isCancellableMode(mode) == isCancellableMode(dispatchedTask.resumeMode)) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) delegate;
            CoroutineDispatcher dispatcher = dispatchedContinuation.dispatcher;
            CoroutineContext context = dispatchedContinuation.getContext();
            // Hands the task to the dispatcher, or runs it on this thread's unconfined loop.
            if (DispatchHelper.isDispatchNeeded(dispatcher, context)) {
                DispatchHelper.dispatch(dispatcher, context, dispatchedTask);
                return;
            } else {
                runUnconfined(dispatchedTask);
                return;
            }
        }
        resumeInternal(dispatchedTask, delegate, isUnconfined);
    }

    public static final void resumeInternal(DispatchedTask dispatchedTask, Continuation continuation, boolean isUnconfined) {
        Object state = dispatchedTask.takeState();
        Throwable exception = dispatchedTask.getExceptionalResult(state);
        // A failure is wrapped, so resumeWith receives either the exception or the value.
        Object result = exception != null ? ResultKt.createFailure(exception) : dispatchedTask.getSuccessfulResult(state);
        Object resultValue = Result.constructor_impl(result);
        if (isUnconfined) {
            // With isUnconfined set, the continuation must be a DispatchedContinuation; anything
            // else throws ClassCastException.
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            Continuation innerContinuation = dispatchedContinuation.continuation;
            Object countOrElement = dispatchedContinuation.countOrElement;
            CoroutineContext context = innerContinuation.getContext();
            // Installs the continuation's thread context for the resume; oldValue is what gets
            // restored.
            Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
            UndispatchedCoroutine coroutine = oldValue != ThreadContextKt.noThreadElements ? CoroutineScopes.createUndispatchedCoroutine(innerContinuation, context, oldValue) : null;
            try {
                dispatchedContinuation.continuation.resumeWith(resultValue);
            } catch (Throwable e) {
                // On a throw, the context is restored unless the undispatched coroutine still
                // holds it, and the throwable is rethrown.
                if (coroutine == null || coroutine.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
                throw e;
            }
            // The undispatched coroutine restores the context itself when it still holds it.
            if (coroutine != null && !coroutine.clearThreadContext()) {
                return;
            }
            ThreadContextKt.restoreThreadContext(context, oldValue);
            return;
        }
        continuation.resumeWith(resultValue);
    }
}
