/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package android;

public abstract class HolderBase {
}
