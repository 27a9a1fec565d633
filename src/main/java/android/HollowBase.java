/*
 * Declares an empty abstract class with no members at all.
 */
package android;

public abstract class HollowBase {
}
