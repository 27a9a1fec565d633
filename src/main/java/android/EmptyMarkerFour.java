/*
 * Declares an abstract class with no members; nothing in it runs.
 */
package android;

public abstract class EmptyMarkerFour {
}
