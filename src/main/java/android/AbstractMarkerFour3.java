/*
 * An empty abstract class that adds no fields or methods to its subclasses.
 */
package android;

public abstract class AbstractMarkerFour3 {
}
