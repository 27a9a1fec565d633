/*
 * Holds one static method whose body does nothing when called.
 */
package android;

public abstract class EmptyHelper {
    public static void noOp() {
    }
}
