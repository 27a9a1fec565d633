package android;

/**
 * Argument checks of the repackaged number and view helpers (DoubleBits, ViewClassifier, Splitter).
 */
public abstract class Checks {
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void require(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of range [0, " + size + ")");
        }
    }
}
