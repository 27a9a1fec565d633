/*
 * Final class with no members; it cannot be subclassed.
 */
package android;

public final class ConstantsHolder {
}
