/*
 * Always throws an IOException whose message joins the string forms of both arguments in order.
 */
package android;

import java.io.IOException;

public final class IoThrower {
    public static void throwIoException(Object first, Object second) throws IOException {
        StringBuilder builder = new StringBuilder().append(first).append(second);
        throw new IOException(builder.toString());
    }
}
