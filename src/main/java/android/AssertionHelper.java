/*
 * Throws an AssertionError built from detail and never returns normally.
 */
package android;

public final class AssertionHelper {
    public static void throwAssertionError(Object detail) { throw new AssertionError(detail); }
}
