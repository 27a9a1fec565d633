/*
 * Declares an empty abstract class that subclasses can extend freely.
 */
package android;

public abstract class MarkerHolder {
}
