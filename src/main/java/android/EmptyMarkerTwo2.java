/*
 * Declares an abstract class with no members; it holds nothing.
 */
package android;

public abstract class EmptyMarkerTwo2 {
}
