package android;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    public static final CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;

    @Override
    public CoroutineContext getContext() {
        return emptyContext;
    }

    @Override
    public void resumeWith(Object obj) {
    }
}
