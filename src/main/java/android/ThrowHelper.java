/*
 * Always throws InvalidObjectException whose message is the given text followed directly by the
 * position; for example, "bad at " and 4 give "bad at 4".
 */
package android;

import java.io.InvalidObjectException;

/** 抛出 InvalidObjectException 的辅助方法。 */
public final class ThrowHelper {
    public static void throwInvalidObject(String message, int position) throws InvalidObjectException {
        throw new InvalidObjectException(new StringBuilder(message).append(position).toString());
    }
}
