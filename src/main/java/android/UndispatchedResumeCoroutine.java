/*
 * Resumes a wrapped continuation while saving and restoring thread-context state around it. The
 * constructor makes sure the context carries UndispatchedContextMarker. When the callback's
 * interceptor is not a DispatcherElement, it also stores a context and old-state pair in a
 * per-thread slot. handleResume first applies that stored pair through restoreContext, then
 * updates the delegate's thread context, resumes it, and restores the old state unless a nested
 * instance's clearThreadLocal returns false. restoreContext removes the slot after using it, so a
 * second call on that thread finds nothing to restore.
 */
package android;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public final class UndispatchedResumeCoroutine extends ResumeContinuation {

    /**
     * Holds one context and saved-state Pair per thread. setThreadLocal writes it, and
     * restoreContext or clearThreadLocal removes it.
     */
    public final ThreadLocal threadLocal = new ThreadLocal();
    /**
     * Set when any pair is stored. It is volatile so other threads see it, although each thread's
     * threadLocal entry holds only the pair stored by that thread.
     */
    private volatile boolean threadLocalIsSet;

    public UndispatchedResumeCoroutine(CoroutineContext coroutineContext, Continuation resumeCallback) {
        // Adds the marker only when the context lacks it, so it never appears twice.
        super(coroutineContext.get(UndispatchedContextMarker.INSTANCE) == null ? coroutineContext.plus(UndispatchedContextMarker.INSTANCE) : coroutineContext, resumeCallback);
        // Capture the thread context only when the continuation has no dispatcher of its own
        if (!(resumeCallback.getContext().get(ContinuationInterceptor.Key) instanceof DispatcherElement)) {
            // The update is undone at once. Only the returned old state is kept, paired with the
            // context, for restoreContext to apply later.
            Object oldState = ThreadContexts.updateThreadContext2(coroutineContext, null);
            ThreadContexts.restoreThreadContext2(coroutineContext, oldState);
            setThreadLocal(coroutineContext, oldState);
        }
    }

    @Override
    public final void cleanupResources() {
        restoreContext();
    }

    public final void setThreadLocal(CoroutineContext coroutineContext, Object obj) {
        this.threadLocalIsSet = true;
        this.threadLocal.set(Pairs.of(coroutineContext, obj));
    }

    public final boolean clearThreadLocal() {
        // z is true only when a pair was stored at some point but this thread's slot is already
        // empty, for example after restoreContext ran. The method then returns false and
        // handleResume skips its own restore; otherwise it returns true and the caller restores.
        boolean z = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !z;
    }

    public final void restoreContext() {
        if (this.threadLocalIsSet) {
            Pair pair = (Pair) this.threadLocal.get();
            if (pair != null) {
                ThreadContexts.restoreThreadContext2((CoroutineContext) pair.component1(), pair.component2());
            }
            this.threadLocal.remove();
        }
    }

    @Override
    public final void handleResume(Object obj) {
        // Applies any pair saved by the constructor before the delegate's context is updated.
        restoreContext();
        Object result = ResumeResults.fromState(obj, this.delegate);
        Continuation resumeCallback = this.delegate;
        CoroutineContext context = resumeCallback.getContext();
        Object oldState = ThreadContexts.updateThreadContext2(context, null);
        // A nested instance is started only when updateThreadContext2 returned something other
        // than noThreadElements. Otherwise undispatched stays null and the restore below always
        // runs.
        UndispatchedResumeCoroutine undispatched = oldState != ThreadContexts.noThreadElements ? CoroutineScopes.startUndispatched(resumeCallback, context, oldState) : null;
        try {
            this.delegate.resumeWith(result);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            // The same restore check runs on the failure path and the success path, so the old
            // state is restored before the throwable is rethrown.
            if (undispatched == null || undispatched.clearThreadLocal()) {
                ThreadContexts.restoreThreadContext2(context, oldState);
            }
            throw th;
        }
        if (undispatched == null || undispatched.clearThreadLocal()) {
            ThreadContexts.restoreThreadContext2(context, oldState);
        }
    }
}
