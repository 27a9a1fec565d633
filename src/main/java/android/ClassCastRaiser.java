/*
 * Throws a new ClassCastException with no message whenever it is called.
 */
package android;

public final class ClassCastRaiser {
    public static void throwClassCast() {
        throw new ClassCastException();
    }
}
