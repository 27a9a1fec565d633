/*
 * A read-only iterator over a chain of values that starts at the constructor's value. Each later
 * value comes from computeNext applied to the previous one, and the chain stops at the first null.
 */
package android;

import com.google.common.collect.UnmodifiableIterator;

public abstract class BaseGeneratorIterator extends UnmodifiableIterator {
    public Object nextValue;

    public BaseGeneratorIterator(Object initial) {
        this.nextValue = initial;
    }

    @Override
    public final boolean hasNext() {
        return this.nextValue != null;
    }

    @Override
    public final Object next() {
        Object current = this.nextValue;
        if (current == null) {
            // An exhausted iterator goes to Errors.noSuchElement; the null return is reached only
            // if that call returns.
            Errors.noSuchElement();
            return null;
        }
        // The successor is computed before the current value is handed out, so hasNext can answer
        // from nextValue alone.
        this.nextValue = computeNext(current);
        return current;
    }

    // Produces the element that follows the given one, or null when the sequence ends.
    public abstract Object computeNext(Object current);
}
