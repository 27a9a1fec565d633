/*
 * Abstract source whose subclasses supply a timestamp as a long.
 */
package android;

public abstract class TimeSource2 {
    public abstract long getTimestamp();
}
