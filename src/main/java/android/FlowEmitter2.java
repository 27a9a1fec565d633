package android;

import kotlin.coroutines.Continuation;

/**
 * The sending side of a channel as the repackaged flow code sees it: emitValue hands one value on
 * and may suspend (FlowCollectorAdapter forwards a flow's values through it).
 */
public interface FlowEmitter2 {
    Object emitValue(Object value, Continuation completion);
}
