/*
 * Offers a static ensureStarted method whose body performs no work.
 */
package android;

public abstract class SchedulerHelper {

    public static void ensureStarted() {
    }
}
