package android;

import java.util.NoSuchElementException;

/**
 * An iterator or a sequence has no further element: each of these throws NoSuchElementException.
 */
public abstract class Errors {
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** Called for an empty list whose last element is asked for. */
    public static void fail() {
        throw new NoSuchElementException();
    }
}
