/*
 * Declares a final class with no members, so it can't be subclassed.
 */
package android;

public final class ReservedTypeTwelve {
}
