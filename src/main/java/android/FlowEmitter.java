/*
 * Abstract emitter whose iterable variant takes the iterable's iterator and passes it, with the
 * same continuation, to emitAllFromIterator.
 */
package android;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

public abstract class FlowEmitter {
    public abstract Object emitAllFromIterator(Iterator iterator, Continuation continuation);

    public abstract Object emitSingle(Object obj, Continuation continuation);

    public final Object emitAllFromIterable(ItemIterable iterable, Continuation resumeCallback) {
        return emitAllFromIterator(iterable.iterator(), resumeCallback);
    }
}
