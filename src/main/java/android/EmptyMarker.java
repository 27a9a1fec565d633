/*
 * Final class with no members; it can be instantiated but not extended.
 */
package android;

public final class EmptyMarker {
}
