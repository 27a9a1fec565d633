/*
 * Holds one static method with an empty body, so calling it has no effect.
 */
package android;

public abstract class NoOpHolder {
    public static void doNothing() {
    }
}
