/*
 * Byte helpers that treat bytes as values in 0..255 and narrow longs only after checking they fit
 * that range.
 */
package android;

import com.google.common.base.Preconditions;

public abstract class UnsignedBytes {
    public static int compareUnsigned(byte b, byte b2) {
        return toUnsignedInt(b) - toUnsignedInt(b2);
    }

    public static int toUnsignedInt(byte b) {
        return b & 255;
    }

    public static byte toByte(long j) {
        // Rejects anything outside 0..255, e.g. 256 or -1, because j >> 8 must be 0.
        Preconditions.checkArgument(j >> 8 == 0, "out of range: %s", j);
        return (byte) ((int) j);
    }
}
