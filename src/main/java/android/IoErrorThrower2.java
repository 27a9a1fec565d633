/*
 * Builds an IOException message by appending the code, context and extra value directly after the
 * prefix, with no separators, and throws it.
 */
package android;

import java.io.IOException;

public final class IoErrorThrower2 {

    /**
     * Never returns normally; e.g. prefix "err:", 5, "x", 7 gives the message "err:5x7", and a
     * null context appears as "null".
     */
    public static void throwWithDetails(String prefix, long errorCode, Object context, long extraValue) throws IOException {
        throw new IOException(
                (new StringBuilder(prefix))
                        .append(errorCode)
                        .append(context)
                        .append(extraValue)
                        .toString()
        );
    }

}
