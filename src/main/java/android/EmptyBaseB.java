/*
 * Declares an empty abstract class with no members or behavior.
 */
package android;

public abstract class EmptyBaseB {
}
