/*
 * An abstract class with no members; subclasses inherit nothing from it.
 */
package android;

public abstract class EmptyBaseOne {
}
