/*
 * Wraps an object array in an ArrayIterator through one static factory.
 */
package android;

import java.util.Iterator;

public abstract class ArrayIterators {
    public static final Iterator arrayIterator(Object[] array) {
        return new ArrayIterator(array);
    }
}
