/*
 * Empty abstract base type that declares no members of its own.
 */
package android;

public abstract class AbstractMarker3 {
}
