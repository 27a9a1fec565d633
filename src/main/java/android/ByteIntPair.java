/*
 * An immutable pair of a byte tag and an int value, built directly or copied from a Status.
 */
package android;

public final class ByteIntPair {
    public final byte tag;
    public final int value;

    public ByteIntPair(byte tag, int value) {
        this.tag = tag;
        this.value = value;
    }

    public ByteIntPair(Status status) {
        this(status.tag, status.value);
    }
}
