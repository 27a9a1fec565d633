/*
 * Empty abstract class; subclasses inherit nothing beyond the Object methods.
 */
package android;

public abstract class EmptyHolder {
}
