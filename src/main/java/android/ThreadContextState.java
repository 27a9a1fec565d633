package android;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * The thread-context values that ThreadContextKt saved for a context with two or more
 * ThreadContextElements; restore hands each element its old value back, last one first.
 */
public final class ThreadContextState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement[] elements;
    public int count;

    public ThreadContextState(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.elements = new ThreadContextElement[size];
    }

    public void append(ThreadContextElement element, Object value) {
        values[count] = value;
        elements[count++] = element;
    }

    public void restore(CoroutineContext context) {
        for (int i = elements.length - 1; i >= 0; i--) {
            elements[i].restoreThreadContext(context, values[i]);
        }
    }
}
