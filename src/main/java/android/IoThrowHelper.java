/*
 * Always throws IOException whose message is prefix, arg0 and arg1 concatenated; a null argument
 * appears as "null".
 */
package android;

import java.io.IOException;

public final class IoThrowHelper {
    public static void throwIoException(String prefix, Object arg0, Object arg1) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(arg0).append(arg1).toString());
    }
}
