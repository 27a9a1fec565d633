/*
 * Declares an empty abstract base type with no fields or methods, so it can be used only through
 * subclasses.
 */
package android;

public abstract class BaseTransition {
}
