package android;

import java.util.NoSuchElementException;

/**
 * Iteration past the end of a primitive array (FloatArrayIterator): throws NoSuchElementException.
 */
public abstract class IteratorErrors {
    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }
}
