/*
 * Declares an empty abstract class; it has no fields or methods.
 */
package android;

public abstract class EmptyMarkerFour2 {
}
