/*
 * Static helpers that forward flip, position and clear calls to a java.nio Buffer passed in by the
 * caller.
 */
package android;

import java.nio.Buffer;

public abstract class BufferUtils {
    public static void flip(Buffer buffer) {
        buffer.flip();
    }

    public static void setPosition(Buffer buffer, int position) {
        buffer.position(position);
    }

    public static void clear(Buffer buffer) {
        buffer.clear();
    }
}
