/*
 * Declares an abstract class that has no members of any kind.
 */
package android;

public abstract class BlankBase {
}
