/*
 * Provides one static method whose body does nothing.
 */
package android;

public abstract class NoOpHelper5 {
    public static void doNothing() {}
}
