/*
 * An abstract class with no members, so it adds nothing to any subclass.
 */
package android;

public abstract class EmptyBaseFive {
}
