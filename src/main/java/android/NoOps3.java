/*
 * Provides a static method whose body is empty, so calling it has no effect.
 */
package android;

public abstract class NoOps3 {
    public static void noOp() {
    }
}
