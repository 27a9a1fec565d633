package android;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;

/**
 * Every operation forwards to delegate, so cause never affects lookup or folding. Results of plus
 * and minusKey are plain delegate contexts without cause.
 */
public final class CoroutineContextWithError implements CoroutineContext {
    public final Throwable cause;
    public final CoroutineContext delegate;

    public CoroutineContextWithError(Throwable cause, CoroutineContext delegate) {
        this.delegate = delegate;
        this.cause = cause;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return delegate.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}
