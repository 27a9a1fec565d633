/*
 * Declares an abstract class whose body is empty, with no members.
 */
package android;

public abstract class EmptyMarkerD {
}
