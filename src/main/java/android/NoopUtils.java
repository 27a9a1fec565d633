/*
 * Offers a static method whose empty body makes calls have no effect.
 */
package android;

public abstract class NoopUtils {
    public static void doNothing() {
    }
}
