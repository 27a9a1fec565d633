/*
 * An abstract class with no members, so extending it adds no behavior.
 */
package android;

public abstract class EmptyBaseThree {
}
