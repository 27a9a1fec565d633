/*
 * Abstract and memberless, so it cannot be instantiated and adds no behavior.
 */
package android;

public abstract class AbstractMarkerSeven3 {
}
