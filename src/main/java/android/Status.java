package android;

/**
 * A list header of the UMeng protocol: element type tag and element count (ByteIntPair copies one;
 * AbstractChannel reads and writes them).
 */
public final class Status {
    public final byte tag;
    public final int value;

    public Status(byte tag, int value) {
        this.tag = tag;
        this.value = value;
    }
}
