/*
 * Declares an empty abstract class; nothing in it can execute.
 */
package android;

public abstract class EmptyMarkerTwo {
}
