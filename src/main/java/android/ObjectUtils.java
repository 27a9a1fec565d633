/*
 * Two trivial helpers: one always returns null, the other returns its argument unchanged.
 */
package android;

public abstract class ObjectUtils {
    public static Object nullValue() {
        return null;
    }

    public static Object identity(Object b) {
        return b;
    }
}
