/*
 * Nanosecond time source whose getInstance always returns SYSTEM, which delegates to
 * System.nanoTime.
 */
package android;

public abstract class Clock {
    public static final Clock SYSTEM = new Clock() {
        @Override
        public long nanoTime() {
            return System.nanoTime();
        }
    };

    public static Clock getInstance() {
        return SYSTEM;
    }

    public abstract long nanoTime();
}
