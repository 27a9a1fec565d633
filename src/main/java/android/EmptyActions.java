/*
 * Provides noOp, a static method whose empty body does nothing when called.
 */
package android;

public abstract class EmptyActions {
    public static void noOp() {
    }
}
