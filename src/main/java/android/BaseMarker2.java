/*
 * Declares an empty abstract class that has no members and no behavior.
 */
package android;

public abstract class BaseMarker2 {
}
