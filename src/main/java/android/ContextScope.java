/*
 * Combines a select instance with PacketSink and exposes its coroutine context.
 */
package android;

import kotlinx.coroutines.selects.SelectInstance;

import kotlin.coroutines.CoroutineContext;

public interface ContextScope extends SelectInstance, PacketSink {
    @Override
    CoroutineContext getContext();
}
