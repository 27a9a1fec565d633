/*
 * Offers one static method that takes no arguments and does nothing.
 */
package android;

public abstract class NoOpHelper3 {
    public static void doNothing() {}
}
