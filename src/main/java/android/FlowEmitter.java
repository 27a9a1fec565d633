package android;

import java.util.Iterator;

public abstract class FlowEmitter {
    public abstract Object emitAllFromIterator(Iterator iterator, ResumeCallback continuation);

    public abstract Object emitSingle(Object obj, ResumeCallback continuation);

    /**
     * Delegates to the iterator overload, so subclasses implement only that method.
     */
    public final Object emitAllFromIterable(ItemIterable iterable, ResumeCallback resumeCallback) {
        return emitAllFromIterator(iterable.iterator(), resumeCallback);
    }
}
