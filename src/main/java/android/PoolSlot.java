package android;

import kotlin.coroutines.Continuation;

/**
 * One slot of an ObjectPool: tryClaim takes it for an owner, free gives it back and returns the
 * continuations that waited on it (the pool resumes them).
 */
public abstract class PoolSlot {
    public abstract boolean tryClaim(Object owner);

    public abstract Continuation[] free(Object owner);
}
