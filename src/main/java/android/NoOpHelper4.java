/*
 * Offers a static noop method whose body is empty and does nothing.
 */
package android;

public abstract class NoOpHelper4 {
    public static void noop() {}
}
