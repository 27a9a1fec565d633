/*
 * Holds one static method that takes nothing, does nothing and returns nothing.
 */
package android;

public abstract class NoOpActions {
    public static void doNothing() {}
}
