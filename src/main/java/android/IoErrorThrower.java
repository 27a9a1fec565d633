/*
 * Always throws an IOException whose message joins message, size, message2 and total in that
 * order, with no separators.
 */
package android;

import java.io.IOException;

public final class IoErrorThrower {
    public static void throwFormatted(String message, long size, Object message2, int total) throws IOException {
        StringBuilder sb = new StringBuilder(message);
        sb.append(size);
        sb.append(message2);
        sb.append(total);
        String sb2 = sb.toString();
        throw new IOException(sb2);
    }
}
