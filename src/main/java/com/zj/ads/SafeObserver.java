/*
 * Connects an Emitter to three Kotlin callbacks, for values, for errors and for completion. With
 * async set, each event is posted to the main thread through AdSchedulers and a static notify
 * method runs the callback there; otherwise the callback runs on the calling thread. The first
 * terminal event also cancels timeoutFuture, which this class reads but never assigns.
 */
package com.zj.ads;

import kotlin.jvm.functions.Function1;

import com.zj.ada.ys.rx.AdSchedulers;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Emitter wrapper. It drops callbacks after disposal and lets the first of onComplete or onError
 * win through the done flag. An exception thrown by a callback goes to SdkHolder.instance, or
 * is printed when no handler is set.
 */
public final class SafeObserver<T> implements Emitter<T> {

    /**
     * Its disposed flag is checked before each callback runs, both at emit time and again when a
     * posted event executes.
     */
    public final DisposableSubscription disposable;
    public final Function1 onNextAction;
    public final Function1 onErrorAction;
    public final Function0<Unit> onCompleteAction;
    /**
     * Only onComplete and onError use this flag, and onNext never reads it.
     */
    public final AtomicBoolean done;
    public final boolean async;
    /**
     * Cancelled with mayInterruptIfRunning set to false, so a timeout task that is already running
     * is not interrupted.
     */
    public ScheduledFuture<?> timeoutFuture;

    public SafeObserver(
            DisposableSubscription disposable,
            Function1 onNextAction,
            Function1 onErrorAction,
            Function0<Unit> onCompleteAction,
            boolean async
    ) {
        this.disposable = 	(disposable);
        this.onNextAction = 	(onNextAction);
        this.onErrorAction = (onErrorAction);
        this.onCompleteAction = (onCompleteAction);
        this.async = async;
        this.done = new AtomicBoolean(false);
    }

    /**
     * Runs on the main thread for async completion. Disposal is checked again because it may have
     * happened between posting and running. The labelled block only shapes control flow: a handled
     * failure breaks out and an unhandled one is printed, and either way the method then ends.
     */
    public static final void notifyComplete(SafeObserver observer) {
        if (!observer.disposable.disposed.get()) {
            handled: {
                try {
                    observer.onCompleteAction.invoke();
                } catch (Throwable error) {
                    Function1 handler = SdkHolder.instance;
                    Unit result;
                    if (handler != null) {
                        Object cause = error;
                        handler.invoke(cause);
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }

                    if (result != null) {
                        break handled;
                    }

                    error.printStackTrace();
                }

                return;
            }

        }
    }

    /**
     * Main-thread counterpart of onNext, with the same disposal re-check and the same way of
     * routing failures.
     */
    public static final void notifyNext(SafeObserver observer, Object value) {
        if (!observer.disposable.disposed.get()) {
            handled: {
                try {
                    observer.onNextAction.invoke(value);
                } catch (Throwable error) {
                    Function1 handler = SdkHolder.instance;
                    Unit result;
                    if (handler != null) {
                        Object cause = error;
                        handler.invoke(cause);
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }

                    if (result != null) {
                        break handled;
                    }

                    error.printStackTrace();
                }

                return;
            }

        }
    }

    /**
     * Two throwables are kept apart here: error is passed to onErrorAction, and only a failure
     * thrown by that callback goes to the handler or gets printed.
     */
    public static final void notifyError(SafeObserver observer, Throwable error) {
        if (!observer.disposable.disposed.get()) {
            handled: {
                try {
                    observer.onErrorAction.invoke(error);
                } catch (Throwable failure) {
                    Function1 handler;
                    Unit result;
                    handler = SdkHolder.instance;
                    if (handler != null) {
                        handler.invoke(failure);
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }

                    if (result != null) {
                        break handled;
                    }

                    failure.printStackTrace();
                }

                return;
            }

        }
    }

    @Override
    public boolean isDisposed() {
        // Reads the same flag that every delivery path checks before calling a callback.
        return this.disposable.disposed.get();
    }

    @Override
    public void onComplete() {
        if (this.done.compareAndSet(false, true)) {
            // The timeout is cancelled before the disposal check, so it is stopped even when the
            // completion callback is skipped.
            ScheduledFuture<?> future = this.timeoutFuture;
            if (future != null) {
                future.cancel(false);
            }

            if (!this.disposable.disposed.get()) {
                if (this.async) {
                    // On this path the disposal check runs twice: here, and again inside
                    // notifyComplete on the main thread.
                    AdSchedulers.postToMainThread(() -> notifyComplete(this));
                } else {
                    handled: {
                        try {
                            this.onCompleteAction.invoke();
                        } catch (Throwable error) {
                            Function1 handler = SdkHolder.instance;
                            Unit result;
                            if (handler != null) {
                                handler.invoke(error);
                                result = Unit.INSTANCE;
                            } else {
                                result = null;
                            }

                            if (result != null) {
                                break handled;
                            }

                            error.printStackTrace();
                        }

                        return;
                    }

                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Once this succeeds, done stays true even while the error is only queued, so an
        // onComplete racing on another thread is dropped.
        if (this.done.compareAndSet(false, true)) {
            ScheduledFuture<?> future = this.timeoutFuture;
            if (future != null) {
                future.cancel(false);
            }

            if (!this.disposable.disposed.get()) {
                if (this.async) {
                    // The lambda captures e, so the original error reaches onErrorAction later on
                    // the main thread.
                    AdSchedulers.postToMainThread(() -> notifyError(this, e));
                } else {
                    handled: {
                        try {
                            this.onErrorAction.invoke(e);
                        } catch (Throwable failure) {
                            Function1 handler = SdkHolder.instance;
                            Unit result;
                            if (handler != null) {
                                handler.invoke(failure);
                                result = Unit.INSTANCE;
                            } else {
                                result = null;
                            }

                            if (result != null) {
                                break handled;
                            }

                            failure.printStackTrace();
                        }

                        return;
                    }

                }
            }
        }
    }

    @Override
    public void onNext(T value) {
        // Each value is captured in its own posted lambda, and disposal is checked both now and
        // when that lambda runs.
        if (!this.disposable.disposed.get()) {
            if (this.async) {
                AdSchedulers.postToMainThread(() -> notifyNext(this, value));
            } else {
                handled: {
                    try {
                        this.onNextAction.invoke(value);
                    } catch (Throwable error) {
                        Function1 handler;
                        Unit result;
                        handler = SdkHolder.instance;
                        if (handler != null) {
                            handler.invoke(error);
                            result = Unit.INSTANCE;
                        } else {
                            result = null;
                        }

                        if (result != null) {
                            break handled;
                        }

                        error.printStackTrace();
                    }

                    return;
                }

            }
        }
    }
}
