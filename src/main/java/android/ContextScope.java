package android;

import kotlin.coroutines.CoroutineContext;

/**
 * Joins the coroutine scope and packet sink contracts under one context accessor.
 */
public interface ContextScope extends CoroutineScopeBase, PacketSink {
    @Override
    CoroutineContext getContext();
}
