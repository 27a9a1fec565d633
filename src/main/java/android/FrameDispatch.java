/*
 * Suspends coroutines until the next Choreographer frame, then resumes them on the main dispatcher
 * with the frame time in nanoseconds. awaitFrame posts straight to the cached choreographer when
 * one is set. Otherwise awaitFrameOrDispatch posts directly if it is already on the main looper;
 * from any other thread it first dispatches through Dispatchers.getMain. postFrameCallbackDefault
 * fills the shared volatile choreographer cache that later awaitFrame calls read. Static
 * initialization also builds an asynchronous main-looper dispatcher.
 */
package android;

import kotlin.coroutines.Continuation;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.InvocationTargetException;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public abstract class FrameDispatch {

    /**
     * Null when building the async main-looper handler threw during class initialization.
     */
    public static final LooperDispatcher mainDispatcher;
    /**
     * Written by postFrameCallbackDefault and read by awaitFrame; volatile so a value cached on
     * one thread is seen by others.
     */
    private static volatile Choreographer choreographer;

    static {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(new LooperDispatcherImpl(
                    createHandler(Looper.getMainLooper(), true), null, 2, null
            ));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.constructor_impl(kotlin.ResultKt.createFailure(th));
        }
        // A failure is turned into null rather than an exception, so class initialization never
        // fails because of handler creation.
        mainDispatcher = (LooperDispatcher) (Result.isFailure_impl(result) ? null : result);
    }

    public static final void postFrameCallback(Choreographer choreographer,
            CancellableContinuation cancellableContinuation) {
        postFrameCallbackInternal(choreographer, cancellableContinuation);
    }

    public static final void postToMainFrame(CancellableContinuation cancellableContinuation) {
        postFrameCallbackDefault(cancellableContinuation);
    }

    /**
     * Returns either the suspension marker from CoroutineUtils or the value produced by
     * continuation.qj(). The fast path is taken only once some earlier call has cached a
     * choreographer.
     */
    public static final Object awaitFrame(Continuation resumeCallback) {
        Choreographer choreographer = FrameDispatch.choreographer;
        if (choreographer != null) {
            CancellableContinuationImpl continuation = new CancellableContinuationImpl(
                    IntrinsicsKt.intercepted(resumeCallback),
                    1);
            continuation.az();
            postFrameCallback(choreographer, continuation);
            Object result = continuation.qj();
            if (result == CoroutineUtils.coroutineSuspended()) {
                NullChecks.verifyNonNull(resumeCallback);
            }
            return result;
        }
        return awaitFrameOrDispatch(resumeCallback);
    }

    public static final Object awaitFrameOrDispatch(Continuation resumeCallback) {
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(
                IntrinsicsKt.intercepted(resumeCallback),
                1);
        final CancellableContinuation pending = continuation;
        continuation.az();
        // Choreographer.getInstance returns the calling thread's instance. Off the main looper the
        // post is therefore moved to the main dispatcher, so the main thread's choreographer is
        // used and cached.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            postToMainFrame(continuation);
        } else {
            Dispatchers.getMain().dispatch(continuation.getContext(), new Runnable() {
                @Override
                public final void run() {
                    FrameDispatch.postToMainFrame(pending);
                }
            });
        }
        Object result = continuation.qj();
        if (result == CoroutineUtils.coroutineSuspended()) {
            NullChecks.verifyNonNull(resumeCallback);
        }
        return result;
    }

    /**
     * With async requested, API 28+ calls Handler.createAsync by reflection. Older versions try
     * the constructor taking (Looper, Callback, boolean) and fall back to a plain Handler only
     * when that constructor is missing. Other reflection exceptions propagate to the caller.
     */
    public static final Handler createHandler(Looper looper, boolean async) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (!async) {
            return new Handler(looper);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            Object objInvoke = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class}).invoke(null, new Object[]{looper});
            // getClass() throws NullPointerException if the reflective call returned null.
            objInvoke.getClass();
            return (Handler) objInvoke;
        }
        try {
            return Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{looper, null, true});
        } catch (NoSuchMethodException unused) {
            return new Handler(looper);
        }
    }

    public static final LooperDispatcher createHandlerScope(Handler handler, String str) {
        return new LooperDispatcherImpl(handler, str);
    }

    public static final void postFrameCallbackInternal(Choreographer choreographer,
            final CancellableContinuation cancellableContinuation) {
        choreographer.postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long nanos) {
                FrameDispatch.resumeAfterFrame(cancellableContinuation, nanos);
            }
        });
    }

    /**
     * Resumes without re-dispatching, handing the frame time in nanoseconds to the waiting
     * coroutine.
     */
    public static void resumeAfterFrame(CancellableContinuation cancellableContinuation, long frameTimeNanos) {
        cancellableContinuation.resumeUndispatched(Dispatchers.getMain(), frameTimeNanos);
    }

    public static final void postFrameCallbackDefault(CancellableContinuation cancellableContinuation) {
        Choreographer choreographer2 = choreographer;
        if (choreographer2 == null) {
            // The first caller's thread decides which choreographer is cached; the shown paths
            // reach this on the main looper.
            choreographer2 = Choreographer.getInstance();
            choreographer2.getClass();
            choreographer = choreographer2;
        }
        postFrameCallbackInternal(choreographer2, cancellableContinuation);
    }
}
