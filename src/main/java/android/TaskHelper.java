/*
 * Offers a static reset method whose body is empty and does nothing.
 */
package android;

public abstract class TaskHelper {

    public static void reset() {
    }
}
