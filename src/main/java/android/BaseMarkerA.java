/*
 * An empty abstract class with no fields or methods, so subclasses inherit nothing from it.
 */
package android;

public abstract class BaseMarkerA {
}
