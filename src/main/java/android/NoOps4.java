/*
 * Holds one static method that does nothing when called.
 */
package android;

public abstract class NoOps4 {
    public static void doNothing() {}
}
