package android;

import java.util.NoSuchElementException;

/**
 * Iteration past the end of an array (ArrayIterator): throws NoSuchElementException with the message.
 */
public abstract class IterationErrors {
    public static void report(String message) {
        throw new NoSuchElementException(message);
    }
}
