package android;

import java.io.EOFException;

public final class EofErrors {
    /**
     * Always throws; code is appended exactly as given after the 0x prefix, without any hex
     * formatting.
     */
    public static void throwSizeError(int minimumSize, long actualSize, Object code) throws EOFException {
        throw new EOFException("size < " + minimumSize + ": "
                + actualSize + " (to read code point prefixed 0x" + code + ")");
    }
}
