/*
 * Holds one static monitor object that callers can share for synchronization.
 */
package android;

public abstract class LockHolder {
    public static final Object LOCK = new Object();

    public static final Object getLock() {
        return LOCK;
    }
}
