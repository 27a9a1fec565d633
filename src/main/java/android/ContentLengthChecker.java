package android;

import java.io.IOException;

public final class ContentLengthChecker {
    /**
     * Throws on every call, whatever the two lengths are.
     */
    public static void check(long headerLength, int actualLength) throws IOException {
        throw new IOException("Content-Length (" + headerLength + ") and stream length (" + actualLength + ") disagree");
    }
}
