/*
 * Abstract buffer whose capacity subclasses read and set.
 */
package android;

public abstract class GrowableBuffer {
    public abstract void setCapacity(int i);

    public abstract int getCapacity();

    public abstract Object getStorage();

    /**
     * Bit 0 of i2 means i was omitted, so capacity becomes current plus one, e.g. 4 to 5; a
     * non-null obj throws.
     */
    public static void ensureCapacity$default(GrowableBuffer buffer, int i, int i2, Object obj) {
        if (obj == null) {
            if ((i2 & 1) != 0) {
                i = buffer.getCapacity() + 1;
            }
            buffer.setCapacity(i);
            return;
        }
        Thrower.throwUnsupported("Super calls with default arguments not supported in this target, function: ensureCapacity");
    }
}
