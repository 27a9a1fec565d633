/*
 * Declares an empty abstract class without fields, constructors or methods.
 */
package android;

public abstract class EmptyMarkerSeven {
}
