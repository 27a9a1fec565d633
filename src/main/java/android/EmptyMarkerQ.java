/*
 * Declares an abstract class with no members and no behaviour.
 */
package android;

public abstract class EmptyMarkerQ {
}
