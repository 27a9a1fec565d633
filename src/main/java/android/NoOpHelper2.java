/*
 * Holds one static method that takes nothing, does nothing and returns nothing.
 */
package android;

public abstract class NoOpHelper2 {
    public static void doNothing() {}
}
